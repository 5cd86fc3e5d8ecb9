/*
 * A glyph carrying only flag bits, which are read when spans are applied.
 */
package unnamed;

/**
 * An emoji glyph; flag bit 4 marks one that is not drawn as a span.
 */
public class EmojiGlyph
{
	public int flags;
}
