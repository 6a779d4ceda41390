/*
 * Lists regulatory effects, each with a short signal symbol, and turns a symbol or an effect name
 * back into an effect.
 */
package draveria.components;

public enum TFRegulatoryEffect {
	
	NONE{
		@Override
		public String getSignal(){return "0";}},
	ACTIVACTOR{
		@Override
		public String getSignal(){return "+";}},
	REPRESSOR{
		@Override
		public String getSignal(){return "-";}},
	DUAL{
		@Override
		public String getSignal(){return "+-";}},
	UNKNOWN{
		@Override
		public String getSignal(){return "?";}}
	;
	
	public abstract String getSignal();
	
	/**
	 * Checks the constants in declaration order, first the exact signal and then the name ignoring
	 * case, and maps "1" to UNKNOWN. "+" gives ACTIVACTOR, "Repressor" gives REPRESSOR, and null
	 * or "x" gives NONE.
	 */
	public static TFRegulatoryEffect getRegulatoryEffectFromString(String effect){
		if(effect!=null){
			for(TFRegulatoryEffect eft : TFRegulatoryEffect.values()){
				if(effect.equals(eft.getSignal()))
					return eft;
				else if(effect.toLowerCase().equals(eft.toString().toLowerCase()))
					return eft;
				else if(effect.equals("1"))
					return TFRegulatoryEffect.UNKNOWN;
			}
		}
		return TFRegulatoryEffect.NONE;
	}
	
	

}
