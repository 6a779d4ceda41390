package draveria.properties;

import grph.properties.ObjectProperty;

/**
 * Per-id ComponentType property. acceptValue returns false for every value.
 */
public class ComponentProperty extends ObjectProperty<ComponentType> {

	private static final long serialVersionUID = 1L;

	public ComponentProperty(String name) {
		super(name);
	}

	@Override
	public boolean acceptValue(ComponentType value) {
		return false;
	}

	@Override
	protected long sizeOf(ComponentType o) {
		return 0;
	}

	public void setValueAsText(long id, String value) {

	}
	

}
