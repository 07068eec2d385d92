package base;

/** Stands in for androidx.appcompat.app.AppCompatActivity. */
public class CompatActivity extends BaseActivity {
}
