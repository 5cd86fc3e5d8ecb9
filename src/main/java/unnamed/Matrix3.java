/*
 * Stores a 3x3 matrix as nine floats, all zero at first.
 */
package unnamed;

/**
 * A 3x3 matrix, its nine values row by row.
 */
public class Matrix3
{
	public float[] values = new float[9];
}
