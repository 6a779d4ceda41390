package grph.properties;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

/**
 * Stand-in for Grph's object property, which no registry serves here: one value per id, checked
 * by acceptValue.
 */
public abstract class ObjectProperty<T> extends Property {

	private static final long serialVersionUID = 1L;

	private final Long2ObjectOpenHashMap<T> values = new Long2ObjectOpenHashMap<>();

	public ObjectProperty(String name) {
		super(name);
	}

	public abstract boolean acceptValue(T v);

	protected abstract long sizeOf(T o);

	public void setValue(long id, T v) {
		if (!this.acceptValue(v))
			throw new IllegalArgumentException("value " + v + " is not accepted");
		this.values.put(id, v);
	}

	public T getValue(long id) {
		return this.values.get(id);
	}

	public void unset(long id) {
		this.values.remove(id);
	}

}
