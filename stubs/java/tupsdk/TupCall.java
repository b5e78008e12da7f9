// Stand-in for the conference SDK's older Java layer (class TupCall), written from its callers.
package tupsdk;

/**
 * A call of the older call layer; no caller looks inside it.
 */
public class TupCall {
}
