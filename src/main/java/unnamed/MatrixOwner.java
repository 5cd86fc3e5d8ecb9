package unnamed;

/**
 * Something that holds a transform matrix.
 */
public class MatrixOwner
{
}
