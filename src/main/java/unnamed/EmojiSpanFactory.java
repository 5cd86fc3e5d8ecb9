package unnamed;

/**
 * Makes the spans for emoji glyphs.
 */
public class EmojiSpanFactory
{
}
