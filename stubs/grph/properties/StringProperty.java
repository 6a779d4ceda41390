package grph.properties;

/**
 * Stand-in for Grph's string property, which no registry serves here: accepts every string.
 */
public class StringProperty extends ObjectProperty<String> {

	private static final long serialVersionUID = 1L;

	public StringProperty(String name) {
		super(name);
	}

	@Override
	public boolean acceptValue(String v) {
		return true;
	}

	@Override
	protected long sizeOf(String o) {
		return o == null ? 0 : 2L * o.length();
	}

}
