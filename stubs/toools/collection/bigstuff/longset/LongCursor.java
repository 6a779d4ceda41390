package toools.collection.bigstuff.longset;

import it.unimi.dsi.fastutil.longs.LongIterable;
import it.unimi.dsi.fastutil.longs.LongIterator;

import java.util.Iterator;

/**
 * Stand-in for the toools library's long cursor, which no registry serves here: one long value
 * in a loop over a set of longs.
 */
public class LongCursor {

	public long value;

	public LongCursor(long value) {
		this.value = value;
	}

	public static Iterable<LongCursor> fromFastUtil(LongIterable set) {
		return () -> {
			LongIterator i = set.iterator();
			return new Iterator<LongCursor>() {
				@Override
				public boolean hasNext() {
					return i.hasNext();
				}

				@Override
				public LongCursor next() {
					return new LongCursor(i.nextLong());
				}
			};
		};
	}

}
