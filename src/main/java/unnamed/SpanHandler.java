/*
 * applySpan receives a text, a start, an end and the glyph; getText returns the resulting text.
 */
package unnamed;

/**
 * Places emoji spans on a text.
 */
public interface SpanHandler
{
	Object getText();

	boolean applySpan(CharSequence text, int start, int end, EmojiGlyph glyph);
}
