/*
 * A span object whose only state is the glyph it was made for, fixed at construction.
 */
package unnamed;

/**
 * A span that marks its glyph's text.
 */
public class GlyphSpan
{
	public final EmojiGlyph glyph;

	public GlyphSpan(EmojiGlyph glyph)
	{
		this.glyph = glyph;
	}
}
