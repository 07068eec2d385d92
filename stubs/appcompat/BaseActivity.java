package appcompat;

/** Stands in for androidx.appcompat.app.AppCompatActivity. */
public class BaseActivity extends base.BaseActivity {
}
