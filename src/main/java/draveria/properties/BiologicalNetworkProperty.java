/*
 * Generic per-id value store for graph properties, backed by a red-black tree map so iteration
 * always follows ascending id order. Subclasses decide which values acceptValue allows and how
 * sizeOf estimates memory. setValue checks the value, stores it and notifies listeners only on a
 * change. toGrphBinary writes a count followed by id/value pairs, which fromGrphBinary reads back
 * in the same order.
 */
package draveria.properties;

import grph.properties.Property;
import grph.properties.PropertyListener;

import it.unimi.dsi.fastutil.longs.Long2ObjectRBTreeMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import toools.collection.bigstuff.longset.LongCursor;
import toools.collection.bigstuff.longset.LongSet;

public abstract class BiologicalNetworkProperty <T> extends Property{

	private static final long serialVersionUID = 1L;

	/**
	 * Keeping the map sorted by id gives getOrderedValuesByID, getValues and serialization a
	 * stable order.
	 */
	protected final Long2ObjectRBTreeMap<T> objects = new Long2ObjectRBTreeMap<T>();


	public BiologicalNetworkProperty(String name) {
		super(name);
	}

	
	/**
	 * Values come back in ascending id order; for ids set as 7, 2, 5 the result holds the values
	 * for 2, 5 and 7.
	 */
	public ObjectArrayList<T> getOrderedValuesByID(){
		ObjectArrayList<T> res=new ObjectArrayList<T>();
		for(long id: objects.keySet()){
			res.add(this.objects.get(id));
		}
		
		return res;
		
		
	}
	
	/**
	 * Returns a list of all assigned values.
	 *
	 * @return list of values
	 */
	public ObjectArrayList<T> getValues() {
		return new ObjectArrayList<T>(objects.values());
	}
	
	
	
	
	
	/**
	 * The first id must have a value, because calling equals on a null value throws
	 * NullPointerException; a missing second value only gives false.
	 */
	public boolean haveSameValues(long firstId, long secondId){
		return getValue(firstId).equals(getValue(secondId));
	}

	public T getValue(long id) {
		return objects.get(id);
	}

	public String getValueAsString(long id) {
		final T v = getValue(id);
		return v == null ? null : v.toString();
	}

	@SuppressWarnings("unchecked")
	public void cloneValuesTo(Property otherProperty) {
		// The target must also be a BiologicalNetworkProperty, because values are written directly
		// into its map.
		if (!(otherProperty instanceof BiologicalNetworkProperty))
			throw new IllegalArgumentException();

		final BiologicalNetworkProperty<T> p = (BiologicalNetworkProperty<T>) otherProperty;

		for (final LongCursor c : LongCursor.fromFastUtil(objects.keySet())) {
			final long k = c.value;
			final T v = objects.get(k);

			// Values are copied one at a time, so if one is rejected the values already copied
			// stay in the target.
			if (!p.acceptValue(v))
				throw new IllegalArgumentException("property " + p.getName() + " does not accept value "
						+ v);

			p.objects.put(k, v);
		}
	}

	public void setValue(long id, T newValue) {
		// This check runs only when assertions are enabled.
		assert id >= 0 : ("id must be positive");

		if (!acceptValue(newValue))
			throw new IllegalArgumentException("value " + newValue + " is not accepted");

		T oldValue = objects.get(id);

		// Setting the same non-null value again is a no-op and fires no listener; a null old or
		// new value always stores and notifies.
		if (oldValue == null || newValue == null || !oldValue.equals(newValue)) {
			objects.put(id, newValue);
			
			for (PropertyListener l : getListeners())
			{
				l.valueChanged(this, id);
			}
		}
	}

	public abstract boolean acceptValue(T value);

	public void setAllValues(LongSet s, T v) {
		for (LongCursor e : s) {
			setValue(e.value, v);
		}
	}

	@SuppressWarnings("unchecked")
	public void fromGrphBinary(ObjectInput is) throws IOException {
		try
		{
			// Clearing first makes loading replace the existing contents instead of merging into
			// them.
			objects.clear();

			// Reads the count, then id and object pairs, matching the order toGrphBinary writes.
			final long n = is.readLong();
			for (long i = 0; i < n; ++i)
			{
				final long v = is.readLong();
				final T o = (T) is.readObject();
				objects.put(v, o);
			}
		}
		catch (final ClassNotFoundException e)
		{
			// Wraps ClassNotFoundException so callers only need to handle IOException.
			throw new IOException(e);
		}
	}

	public void toGrphBinary(ObjectOutput os) throws IOException {
		os.writeLong(objects.size());

		for (LongCursor c : LongCursor.fromFastUtil(objects.keySet()))
		{
			os.writeLong(c.value);
			os.writeObject(objects.get(c.value));
		}
	}

	/**
	 * Sums sizeOf over the stored values, so subclasses that return 0 report a total of 0.
	 */
	public long getMemoryFootprintInBytes() {
		long s = 0;

		for (T t : objects.values())
		{
			s += sizeOf(t);

		}

		return s;
	}

	protected abstract long sizeOf(T o);

	/**
	 * True only when the id has an entry, even if that entry is null.
	 */
	public boolean isSetted(long id) {
		return objects.containsKey(id);
	}
	
	public void unset(long id) {
		objects.remove(id);
		
	}
	

	public void unsetItAll() {
		objects.clear();
	}
}
