/*
 * Base for several unrelated object kinds that share two untyped slots, owner and payload; the
 * constructor used fixes their meaning and records it in kind. The header methods expect a
 * HeaderGroup in owner (int constructor with a value other than 5). The receiver methods expect a
 * ReceiverHost in payload, release an operation and a signal, and wrapMenuItem a Context. toString
 * and getParameter expect a content string and a HeaderParameter list. A method used on the wrong
 * kind can fail with ClassCastException, or with NullPointerException where its slot is empty.
 */
package app.region;

import app.translate.ActionReceiver;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MenuItem;

import signal.SpecialEffectsOperation;

import kotlin.collections.CollectionsKt;

import entries.DefaultEntry;

import headers.HeaderParameter;
import headers.HeaderTokens;

import host.ReceiverHost;

import org.apache.http.Header;
import http.HttpMessage;

import maps.WrapperMap;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import androidx.core.internal.view.SupportMenuItem;

import org.apache.http.message.BasicHeader;
import message.HeaderGroup;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

import signal.OperationSignal;

import kotlin.text.StringsKt;

import checks.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class RegionBase implements HttpMessage {

    // selects which role the shared owner/payload fields play
    public final int kind;
    /**
     * Holds, depending on kind, the operation, the text, a Context, a HeaderGroup, the content
     * string, or the ActionReceiver that start creates.
     */
    public Object owner;
    /**
     * Holds, depending on kind, the signal, the host, the recognized language, the entry list, the
     * parameter list, a WrapperMap or HttpParams; wrapMenuItem and getCache fill it lazily when it
     * is null.
     */
    public Object payload;

    /**
     * Kind 1: owner holds the operation and payload holds the signal that release removes.
     */
    public RegionBase(SpecialEffectsOperation operation, OperationSignal signal) {
        this.kind = 1;
        this.owner = operation;
        this.payload = signal;
    }

    /**
     * Kind 2: payload holds the host whose context registers receivers; owner stays null until
     * start creates an ActionReceiver.
     */
    public RegionBase(ReceiverHost host) {
        this.kind = 2;
        this.payload = host;
    }

    /**
     * Kind 0: owner holds the text and payload holds the recognized language.
     */
    public RegionBase(String text, Rect rect, List<Point> points, String recognizedLanguage, Matrix matrix) {
        this.kind = 0;
        this.owner = text;
        // Copying the rect keeps the caller's Rect unchanged; the mapped RectF bounds are cast
        // back to int, which truncates toward zero, e.g. 10.7 becomes 10.
        Rect mappedRect = new Rect(rect);
        if (matrix != null) {
            RectF rectF = new RectF(mappedRect);
            matrix.mapRect(rectF);
            mappedRect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
        // Each Point is copied the same way; a null points list throws here.
        int size = points.size();
        Point[] pointArr = new Point[size];
        for (int i = 0; i < points.size(); i++) {
            pointArr[i] = new Point(points.get(i));
        }
        if (matrix != null) {
            // mapPoints needs x and y interleaved, so point i goes to slots 2i and 2i+1; three
            // points give a six-float array.
            float[] coords = new float[size + size];
            for (int i = 0; i < size; i++) {
                Point point = pointArr[i];
                coords[i + i] = point.x;
                coords[i + i + 1] = point.y;
            }
            matrix.mapPoints(coords);
            for (int i = 0; i < size; i++) {
                pointArr[i].set((int) coords[i + i], (int) coords[i + i + 1]);
            }
        }
        this.payload = recognizedLanguage;
    }

    /**
     * Kind 5 starts its list with one DefaultEntry; any other value, 2 or 6 included, gets an
     * empty HeaderGroup in owner and a null payload, ready for the header methods and getCache.
     */
    public RegionBase(int i) {
        this.kind = i;
        switch (kind) {
            case 5: {
                ArrayList arrayList = new ArrayList();
                this.payload = arrayList;
                arrayList.add(new DefaultEntry());
                break;
            }
            default:
                this.owner = new HeaderGroup();
                this.payload = null;
                break;
        }
    }

    /**
     * Kind 4: owner must stay the Context, since wrapMenuItem builds every wrapper with it.
     */
    public RegionBase(Context context) {
        this.kind = 4;
        this.owner = context;
    }

    /**
     * Kind 6: both are checked for null up front, so toString and getParameter need not check
     * them.
     */
    public RegionBase(String content, List parameters) {
        this.kind = 6;
        Preconditions.checkParameterNotNull("content", content);
        Preconditions.checkParameterNotNull("parameters", parameters);
        this.owner = content;
        this.payload = parameters;
    }

    /**
     * Appends without looking for an existing name, so repeated names accumulate in insertion
     * order and findEntry returns the earliest.
     */
    public void addEntry(String name, String value) {
        ((HeaderGroup) this.owner).headers.add(new BasicHeader(name, value));
    }

    /**
     * start registers only when the returned filter has at least one action; the text subclasses
     * return an empty one.
     */
    public abstract IntentFilter createFilter();

    /**
     * Clearing owner makes the next start build a new receiver instead of reusing this one.
     */
    public void unregisterReceiver() {
        if (owner != null) {
            try {
                ((ReceiverHost) payload).context.unregisterReceiver((ActionReceiver) owner);
            } catch (IllegalArgumentException e) {
                // the receiver was not registered
            }
            this.owner = null;
        }
    }

    public void release() {
        SpecialEffectsOperation operation = (SpecialEffectsOperation) this.owner;
        HashSet set = operation.signals;
        // complete runs only when this signal was actually present and the set has just become empty.
        // Releasing twice does not call it again.
        if (set.remove((OperationSignal) this.payload) && set.isEmpty()) {
            operation.complete();
        }
    }

    public boolean hasEntry(String key) {
        HeaderGroup m = (HeaderGroup) this.owner;
        for (int i = 0; i < m.headers.size(); i++) {
            // Names compare case-insensitively, so hasEntry("content-type") finds a header named
            // Content-Type.
            if (((Header) m.headers.get(i)).getName().equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public Header[] getEntries() {
        List<Header> entries = ((HeaderGroup) this.owner).headers;
        // The returned array is newly made; changing it leaves the group's list as it was.
        return (Header[]) entries.toArray(new Header[entries.size()]);
    }

    public Header findEntry(String key) {
        HeaderGroup m = (HeaderGroup) this.owner;
        for (int i = 0; i < m.headers.size(); i++) {
            Header headerEntry = (Header) m.headers.get(i);
            if (headerEntry.getName().equalsIgnoreCase(key)) {
                return headerEntry;
            }
        }
        // A missing name gives null, not an exception.
        return null;
    }

    public Header[] findEntries(String key) {
        HeaderGroup m = (HeaderGroup) this.owner;
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < m.headers.size(); i++) {
            Header headerEntry = (Header) m.headers.get(i);
            if (headerEntry.getName().equalsIgnoreCase(key)) {
                arrayList.add(headerEntry);
            }
        }
        // Returns all matches in list order, and an empty array rather than null when none match.
        return (Header[]) arrayList.toArray(new Header[arrayList.size()]);
    }

    /**
     * Items that are not SupportMenuItem pass through unwrapped. Each compat item gets one wrapper,
     * and later calls return that same wrapper.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem compatItem = (SupportMenuItem) menuItem;
        if (((WrapperMap) this.payload) == null) {
            // Created only on the first compat item; plain MenuItems never allocate it.
            payload = new WrapperMap(0);
        }
        MenuItem menuItem2 = (MenuItem) ((WrapperMap) this.payload).get(compatItem);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapperICS((Context) this.owner, compatItem);
            ((WrapperMap) payload).put(compatItem, menuItem2);
        }
        return menuItem2;
    }

    public abstract int getType();

    /**
     * Creates BasicHttpParams on the first call and returns that same instance afterwards, until
     * setHttpParams replaces it.
     */
    public HttpParams getCache() {
        if (((HttpParams) payload) == null) {
            payload = new BasicHttpParams();
        }
        return ((HttpParams) payload);
    }

    public abstract void onChange();

    public void start() {
        // Unregistering first drops any earlier registration, even when the new filter has no
        // actions and nothing is registered again; it also leaves owner null, so each start that
        // goes on to register uses a new ActionReceiver.
        unregisterReceiver();
        IntentFilter intentFilterCreateFilter = createFilter();
        if (intentFilterCreateFilter.countActions() == 0) {
            return;
        }
        if (((ActionReceiver) owner) == null) {
            owner = new ActionReceiver(3, this);
        }
        ((ReceiverHost) this.payload).context.registerReceiver((ActionReceiver) owner, intentFilterCreateFilter);
    }

    @Override
    public String toString() {
        // Only kind 6 has a format: the content followed by "; name=value" for each parameter. For
        // example, text/plain with charset=utf-8 gives "text/plain; charset=utf-8", provided no
        // character of utf-8 is in HeaderTokens.separators.
        switch (kind) {
            case 6: {
                List list = (List) payload;
                String str = (String) owner;
                if (list.isEmpty()) {
                    return str;
                }
                // The capacity estimate counts "; " and "=" as 3 chars per parameter; added quotes
                // and escapes only make the builder grow.
                int extraLength = 0;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    HeaderParameter parameter = (HeaderParameter) iterator.next();
                    extraLength += parameter.value.length() + parameter.name.length() + 3;
                }
                StringBuilder sb2 = new StringBuilder(str.length() + extraLength);
                sb2.append(str);
                int lastIndex = CollectionsKt.getLastIndex(list);
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        HeaderParameter parameter = (HeaderParameter) list.get(index);
                        sb2.append("; ");
                        sb2.append(parameter.name);
                        sb2.append("=");
                        Set separators = HeaderTokens.separators;
                        String value = parameter.value;
                        // a value that is already a well-formed quoted string is kept as it is
                        boolean alreadyQuoted = false;
                        if (value.length() >= 2) {
                            if (value.length() == 0) {
                                throw new NoSuchElementException("Char sequence is empty.");
                            }
                            // A value counts as already quoted when it starts and ends with a
                            // quote and every quote in between is escaped by an odd run of
                            // backslashes.
                            if (value.charAt(0) == '"' && StringsKt.last(value) == '"') {
                                alreadyQuoted = true;
                                int from = 1;
                                do {
                                    // Since the search starts at 1 and the last char is a quote,
                                    // indexOf always finds one, and reaching the last index ends
                                    // the scan still quoted. For example, "a\"b" passes because
                                    // its inner quote has one backslash, while "a"b" fails because
                                    // it has none.
                                    int quoteIndex = StringsKt.indexOf(value, '"', from, false);
                                    if (quoteIndex == StringsKt.getLastIndex(value)) {
                                        break;
                                    }
                                    int backslashes = 0;
                                    // The walk back stops at index 0 at the latest, because that
                                    // char is a quote, so it cannot run past the start.
                                    for (int k = quoteIndex - 1; value.charAt(k) == '\\'; k--) {
                                        backslashes++;
                                    }
                                    if (backslashes % 2 == 0) {
                                        alreadyQuoted = false;
                                        break;
                                    }
                                    from = quoteIndex + 1;
                                } while (from < value.length());
                            }
                        }
                        // An empty value is always quoted, giving name=""; otherwise quoting
                        // happens only when some char is in HeaderTokens.separators and the value
                        // was not already quoted.
                        boolean needsQuotes = value.length() == 0;
                        if (!needsQuotes && !alreadyQuoted) {
                            for (int k = 0; k < value.length(); k++) {
                                Character character = value.charAt(k);
                                if (separators.contains(character)) {
                                    needsQuotes = true;
                                    break;
                                }
                            }
                        }
                        // Inside the added quotes, backslash, quote, newline, carriage return and
                        // tab are backslash-escaped; an already quoted value is appended
                        // untouched.
                        if (needsQuotes) {
                            StringBuilder quoted = new StringBuilder("\"");
                            for (int k = 0; k < value.length(); k++) {
                                char charAt = value.charAt(k);
                                if (charAt == '\\') {
                                    quoted.append("\\\\");
                                } else if (charAt == '\n') {
                                    quoted.append("\\n");
                                } else if (charAt == '\r') {
                                    quoted.append("\\r");
                                } else if (charAt == '\t') {
                                    quoted.append("\\t");
                                } else if (charAt == '"') {
                                    quoted.append("\\\"");
                                } else {
                                    quoted.append(charAt);
                                }
                            }
                            sb2.append(quoted.append("\"").toString());
                        } else {
                            sb2.append(value);
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                String string = sb2.toString();
                Preconditions.checkExpressionNotNull("{\n            val size =\u2026   }.toString()\n        }", string);
                return string;
            }
        }
        // Every kind other than 6 uses Object's toString.
        return super.toString();
    }

    public String getParameter(String name) {
        Preconditions.checkParameterNotNull("name", name);
        List list = (List) this.payload;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderParameter parameter = (HeaderParameter) list.get(i);
            // Names match ignoring case and the first match wins; null when no parameter has the
            // name.
            if (StringsKt.equals(parameter.name, name, true)) {
                return parameter.value;
            }
        }
        return null;
    }

    /**
     * Replaces rather than merges: the group is emptied first, and a null array leaves it empty.
     */
    public void setEntries(Header[] headers) {
        HeaderGroup m = (HeaderGroup) this.owner;
        m.headers.clear();
        if (headers != null) {
            for (int i = 0; i < headers.length; i++) {
                m.headers.add(headers[i]);
            }
        }
    }

    /**
     * Because null is rejected, getCache returns this same object until it is replaced again.
     */
    public void setHttpParams(HttpParams httpParams) {
        if (httpParams == null) {
            throw new IllegalArgumentException("HTTP parameters may not be null");
        }
        this.payload = httpParams;
    }

}
