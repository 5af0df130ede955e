package unnamed;

/**
* Utility task re-enabling the start and cancel buttons of the owner of a
* {@link LoadingThread}.
*/
class EnableButtonsTask implements Runnable {
    /**
    * The thread whose owner's buttons are enabled.
    */
    private final LoadingThread target;

    /**
    * Creates a new task enabling the buttons of the given thread's owner.
    * 
    * @param target
    *            the thread whose owner's buttons are enabled.
    */
    EnableButtonsTask(LoadingThread target) {
        this.target = target;
    }

    /**
    * Enables the start and cancel buttons.
    */
    public void run() {
        LoadingThread.getOwner(this.target).okButton.setEnabled(true);
        LoadingThread.getOwner(this.target).cancelButton.setEnabled(true);
    }
}
