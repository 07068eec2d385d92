// Stand-in for the block list a recognised-text result is built from (ML Kit's Text(String, List) argument).
package parcel;

import java.util.ArrayList;

public class ItemList extends ArrayList<Object> {
}
