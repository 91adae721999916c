/*
 * Checks the three outcomes of ColorResolver.resolveColor for the textColor attribute: a color
 * resource reference, a literal hex color, and the fallback resource when the attribute is absent.
 * The resolve helper builds a one-attribute set and reads it through obtainStyledAttributes. It
 * then passes index 0 and colorPrimary as the default.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorResolverTest {

    private int resolve(Activity activity, String value) {
        Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        if (value != null) {
            builder.addAttribute(android.R.attr.textColor, value);
        }
        AttributeSet attrs = builder.build();
        TypedArray array = activity.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        try {
            // Index 0 is the single textColor entry in the array asked for above; colorPrimary is
            // what comes back when that entry is unset.
            return ColorResolver.resolveColor(activity, array, 0, R.color.colorPrimary);
        } finally {
            // Recycled in finally so the TypedArray is returned even when resolveColor throws.
            array.recycle();
        }
    }

    @Test
    public void prefersColorResourceThenLiteralThenDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals(activity.getColor(R.color.colorAccent), resolve(activity, "@color/colorAccent"));
        // "#123456" gives no alpha digits, so the expected value is fully opaque, with 0xFF in the
        // top byte.
        assertEquals(0xFF123456, resolve(activity, "#123456"));
        assertEquals(activity.getColor(R.color.colorPrimary), resolve(activity, null));
    }
}
