package draveria.properties;

import grph.properties.ObjectProperty;

/**
 * Per-id ComponentType property. Every value is accepted; setValueAsText takes the constant's
 * name in any case.
 */
public class ComponentProperty extends ObjectProperty<ComponentType> {

	private static final long serialVersionUID = 1L;

	public ComponentProperty(String name) {
		super(name);
	}

	@Override
	public boolean acceptValue(ComponentType value) {
		return true;
	}

	@Override
	protected long sizeOf(ComponentType o) {
		return 0;
	}

	public void setValueAsText(long id, String value) {
		this.setValue(id, ComponentType.valueOf(value.toUpperCase()));
	}
	

}
