package unnamed;

/**
* Utility task updating the progress bar of a {@link ProgressDialog} instance.
*/
class ProgressUpdater implements Runnable {
    /**
    * The dialog whose progress is being updated.
    */
    private final ProgressDialog target;

    /**
    * Creates a new task updating the progress of the given dialog.
    * 
    * @param target
    *            the dialog whose progress is being updated.
    */
    ProgressUpdater(ProgressDialog target) {
        this.target = target;
    }

    /**
    * Sets the progress bar to the current task count, prints that count and
    * repaints the content panel.
    */
    @Override
	public void run() {
        this.target.progressBar.setValue(this.target.taskCount);
        System.out.println(decodeString("")+target.taskCount);
        
        target.contentPanel.paintImmediately(target.contentPanel
                .getBounds());
    }
    
    // Decodes an XOR-obfuscated string constant.
    private static String decodeString(String string) {
        char chars[] = ((String) string).toCharArray();             
        for (int i = 0; i < chars.length; i++) {
            switch (i%5) {
                case 0: chars[i] = ((char) (chars[i] ^ 'o'));
                        break;
                case 1: chars[i] = ((char) (chars[i] ^ '%'));
                        break;
                case 2: chars[i] = ((char) (chars[i] ^ '`'));
                        break;
                case 3: chars[i] = ((char) (chars[i] ^ 0x2));
                        break;
                default: chars[i] = ((char) (chars[i] ^ 0x1C));
                        break;
            }
        }
        return (new String(chars));
    }
}
