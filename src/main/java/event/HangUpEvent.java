package event;

/**
 * Every open call screen hangs up.
 */
public class HangUpEvent {

}
