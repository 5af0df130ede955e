package unnamed;

/**
* Utility task disabling the start and cancel buttons of the owner of a
* {@link LoadingThread}.
*/
class DisableButtonsTask implements Runnable {
    /**
    * The thread whose owner's buttons are disabled.
    */
    private final LoadingThread target;

    /**
    * Creates a new task disabling the buttons of the given thread's owner.
    * 
    * @param target
    *            the thread whose owner's buttons are disabled.
    */
    DisableButtonsTask(LoadingThread target) {
        this.target = target;
    }

    /**
    * Disables the start and cancel buttons.
    */
    public void run() {
        LoadingThread.getOwner(this.target).okButton.setEnabled(false);
        LoadingThread.getOwner(this.target).cancelButton.setEnabled(false);
    }
}
