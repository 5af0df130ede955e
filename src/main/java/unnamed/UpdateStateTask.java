package unnamed;

class UpdateStateTask implements Runnable {

  // run
  public void run() {
    AppStatus.updateButtons();
  }
}
