package toools.collection.bigstuff.longset;

import java.util.Iterator;

/**
 * Stand-in for the toools library's set of longs, which no registry serves here: hands on to a
 * fastutil set.
 */
public class LongSet implements Iterable<LongCursor> {

	private final it.unimi.dsi.fastutil.longs.LongSet set;

	public LongSet(it.unimi.dsi.fastutil.longs.LongSet set) {
		this.set = set;
	}

	@Override
	public Iterator<LongCursor> iterator() {
		return LongCursor.fromFastUtil(this.set).iterator();
	}

	public boolean contains(long v) {
		return this.set.contains(v);
	}

	public boolean isEmpty() {
		return this.set.isEmpty();
	}

}
