/*
 * Stores one TFRegulatoryEffect per edge id. Every value is accepted and sizeOf is 0. Both the
 * counts and the per-edge tests treat NONE as negative and any other effect as positive.
 */
package draveria.properties;

import draveria.components.TFRegulatoryEffect;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

public class EdgeRegulatoryEffectProperty extends BiologicalNetworkProperty<TFRegulatoryEffect>{
	
	private static final long serialVersionUID = 1L;

	public EdgeRegulatoryEffectProperty(String name) {
		super(name);
	}


	@Override
	public boolean acceptValue(TFRegulatoryEffect value) {
		return true;
	}


	@Override
	protected long sizeOf(TFRegulatoryEffect o) {
		return 0;
	}


	/**
	 * Converts the text with TFRegulatoryEffect.getRegulatoryEffectFromString before storing it.
	 */
	public void setValueAsText(long id, String value) {
		this.setValue(id, TFRegulatoryEffect.getRegulatoryEffectFromString(value));
	}
	

	/**
	 * Counts every stored effect that is not NONE; for example, values NONE plus two other effects
	 * give 2 here and 1 from the negative count.
	 */
	public int countNumberPositiveInteractions(){
		ObjectArrayList<TFRegulatoryEffect> inter=this.getValues();
		int count=0;
		for(TFRegulatoryEffect tfRegulatoryEffect:inter)
			if(!tfRegulatoryEffect.equals(TFRegulatoryEffect.NONE))
				count++;
		return count;
	}
	
	public int countNumberNegativeInteractions(){
		ObjectArrayList<TFRegulatoryEffect> inter=this.getValues();
		int count=0;
		for(TFRegulatoryEffect tfRegulatoryEffect:inter)
			if(tfRegulatoryEffect.equals(TFRegulatoryEffect.NONE))
				count++;
		return count;
	}
	
	
	/**
	 * An unset id returns false, the same as NONE.
	 */
	public boolean isPositiveInteraction(long id){
		TFRegulatoryEffect regef= this.objects.get(id);
		if(regef==null || regef.equals(TFRegulatoryEffect.NONE))
			return false;
		return true;
	}
	
	/**
	 * An unset id returns true, so for any id this result is the exact opposite of
	 * isPositiveInteraction.
	 */
	public boolean isNegativeInteraction(long id){
		TFRegulatoryEffect regef= this.objects.get(id);
		if(regef==null || regef.equals(TFRegulatoryEffect.NONE))
			return true;
		return false;
	}


}
