package app.state;

public interface SwitchListener {

/** value of the on state */
public final static int STATE_ON = 1;
/** value of the off state */
public final static int STATE_OFF = 2;

public void switched(Switchable swt);
public void setState(boolean state);
public boolean getState();
}
