/*
 * Tests other modes of RequestDispatcher, chosen by constructor and type byte: config lookup and
 * JSON, emoji span placement, enum mapping, and string descriptions.
 */
package unnamed;

import static org.junit.Assert.*;

import android.text.Spannable;
import android.text.SpannableString;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
	private static ConfigItem item(int id)
	{
		ConfigItem item = new ConfigItem();
		item.id = id;
		return item;
	}

	@Test
	public void configItemsAndJson()
	{
		// Byte 9 gives a config holder whose secondary list starts empty.
		RequestDispatcher config = new RequestDispatcher((byte)9);
		// An empty list finds nothing.
		assertNull(config.findById(1));
		ConfigItem first = item(2);
		((List)config.secondary).addAll(Arrays.asList(item(1), first, item(2)));
		// Two items share id 2, and the first one in list order is returned.
		assertSame(first, config.findById(2));
		assertNull(config.findById(3));
		// JSONObject writes the sample rate 1.0 as 1.
		assertEquals("{\"global_config\":{\"enabled\":true,\"sample_rate\":1}}", config.toJsonString());

		((GlobalConfig)config.primary).sampleRate = Double.NaN;
		// JSONObject rejects NaN, so the result is empty and the failure is logged under both
		// tags.
		assertEquals("", config.toJsonString());
		assertFalse(ShadowLog.getLogsForTag("DebugLog").isEmpty());
		assertEquals("toJSON", ShadowLog.getLogsForTag("ErrorReporter").get(0).msg);
	}

	@Test
	public void emojiSpans()
	{
		RequestDispatcher spans = new RequestDispatcher(null, new EmojiSpanFactory(), (byte)1);
		EmojiGlyph glyph = new EmojiGlyph();
		glyph.flags = 4;
		// A glyph with flag bit 4 still reports success but builds no text.
		assertTrue(spans.applySpan("a:)", 1, 3, glyph));
		assertNull(spans.getText());
		glyph.flags = 0;
		assertTrue(spans.applySpan("a:)", 1, 3, glyph));
		Spannable text = (Spannable)spans.getText();
		GlyphSpan span = text.getSpans(0, 3, GlyphSpan.class)[0];
		assertSame(glyph, span.glyph);
		// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the two characters after the
		// first.
		assertEquals("a:) 1 3 33", text + " " + text.getSpanStart(span) + " " + text.getSpanEnd(span) + " " + text.getSpanFlags(span));

		SpannableString own = new SpannableString("xy");
		// A text that is already a SpannableString gets the span set on it directly.
		new RequestDispatcher(null, new EmojiSpanFactory(), (byte)1).applySpan(own, 0, 1, glyph);
		assertEquals(1, own.getSpans(0, 2, GlyphSpan.class).length);
	}

	@Test
	public void enumConversionAndDescriptions()
		throws Exception
	{
		// The first map turns enums into numbers, and the second turns numbers into enums.
		RequestDispatcher units = new RequestDispatcher(Collections.singletonMap(TimeUnit.SECONDS, 1), Collections.singletonMap(1, TimeUnit.SECONDS), (byte)3);
		assertEquals(TimeUnit.SECONDS, units.toEnum(1));
		assertEquals(1, units.fromEnum(TimeUnit.SECONDS));
		// Unknown values throw GeneralSecurityException, whose message ends with the value.
		assertTrue(assertThrows(GeneralSecurityException.class, () -> units.toEnum(7)).getMessage().endsWith(": 7"));
		assertTrue(assertThrows(GeneralSecurityException.class, () -> units.fromEnum(TimeUnit.DAYS)).getMessage().endsWith(": DAYS"));
		// toString shows only the first map.
		assertEquals("{SECONDS=1}", units.toString());

		// Byte 5, given a list and a token, describes them in this response format.
		assertEquals("GetFriendsResponse{groups=[g], nextPageRequestToken='t'}",
			new RequestDispatcher(new java.util.ArrayList(Arrays.asList("g")), "t", (byte)5).toString());
		Matrix3 matrix = new Matrix3();
		matrix.values[0] = 1;
		// Byte 7 prints the nine values in brackets, followed by the matrix's own toString.
		assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] " + matrix, new RequestDispatcher(matrix, null, (byte)7).toString());
		// A MatrixOwner alone prints empty brackets followed by null.
		assertEquals("[ ] null", new RequestDispatcher(new MatrixOwner()).toString());
	}
}
