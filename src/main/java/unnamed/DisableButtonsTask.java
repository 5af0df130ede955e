package unnamed;

/**
* Utility task disabling the start and cancel buttons of the owner of a
* {@link RotationThread}.
*/
class DisableButtonsTask implements Runnable {
    /**
    * The thread whose owner's buttons are disabled.
    */
    private final RotationThread target;

    /**
    * Creates a new task disabling the buttons of the given thread's owner.
    * 
    * @param target
    *            the thread whose owner's buttons are disabled.
    */
    DisableButtonsTask(RotationThread target) {
        this.target = target;
    }

    /**
    * Disables the start and cancel buttons.
    */
    public void run() {
        RotationThread.getOwner(this.target).okButton.setEnabled(false);
        RotationThread.getOwner(this.target).cancelButton.setEnabled(false);
    }
}
