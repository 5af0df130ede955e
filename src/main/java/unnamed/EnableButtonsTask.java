package unnamed;

/**
* Utility task re-enabling the start and cancel buttons of the owner of a
* {@link RotationThread}.
*/
class EnableButtonsTask implements Runnable {
    /**
    * The thread whose owner's buttons are enabled.
    */
    private final RotationThread target;

    /**
    * Creates a new task enabling the buttons of the given thread's owner.
    * 
    * @param target
    *            the thread whose owner's buttons are enabled.
    */
    EnableButtonsTask(RotationThread target) {
        this.target = target;
    }

    /**
    * Enables the start and cancel buttons.
    */
    public void run() {
        RotationThread.getOwner(this.target).okButton.setEnabled(true);
        RotationThread.getOwner(this.target).cancelButton.setEnabled(true);
    }
}
