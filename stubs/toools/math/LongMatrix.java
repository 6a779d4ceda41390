package toools.math;

/**
 * Stand-in for the toools library's matrix of longs, which no registry serves here.
 */
public class LongMatrix {

	private final long[][] values;

	public LongMatrix(int width, int height) {
		this.values = new long[width][height];
	}

	public long get(int x, int y) {
		return this.values[x][y];
	}

	public void set(int x, int y, long v) {
		this.values[x][y] = v;
	}

}
