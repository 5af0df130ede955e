package app.state;

/** defines the methods used by switchable componenets and their listeners */

public interface Switchable {

public void setEnabled(boolean newState);
public boolean isEnabled();

}
