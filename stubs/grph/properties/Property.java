package grph.properties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Grph's property base class, which no registry serves here: a named property with
 * the listeners that are told of changed values.
 */
public abstract class Property implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final List<PropertyListener> listeners = new ArrayList<>();

	public Property(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public List<PropertyListener> getListeners() {
		return this.listeners;
	}

}
