/*
 * Conference topology types indexed 0 to 3, converted to text by toString and built from an
 * integer by getByIndex.
 */
package common;

public enum ConfTopologyType {
	CALL_E_CONF_TOPOLOGY_UC(0), 
	CALL_E_CONF_TOPOLOGY_SMC(1), 
	CALL_E_CONF_TOPOLOGY_MEDIAX(2), 
	CALL_E_CONF_TOPOLOGY_BUTT(3);

	private int index;

	private ConfTopologyType(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String toString() {
		return index + "";
	}

	/**
	 * Only 0, 1 and 2 are tested; 3 and every other value return CALL_E_CONF_TOPOLOGY_BUTT.
	 */
	public static ConfTopologyType getByIndex(int index) {
		if (CALL_E_CONF_TOPOLOGY_UC.getIndex() == index) {
			return CALL_E_CONF_TOPOLOGY_UC;
		} else if (CALL_E_CONF_TOPOLOGY_SMC.getIndex() == index) {
			return CALL_E_CONF_TOPOLOGY_SMC;
		} else if (CALL_E_CONF_TOPOLOGY_MEDIAX.getIndex() == index) {
			return CALL_E_CONF_TOPOLOGY_MEDIAX;
		} else {
			return CALL_E_CONF_TOPOLOGY_BUTT;
		}
	}	
}
