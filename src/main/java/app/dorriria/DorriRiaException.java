package app.dorriria;

/**
 * Checked wrapper for any DorriRiaService failure, keeping the original cause.
 */
public class DorriRiaException extends Exception {
  public DorriRiaException( Exception ex ) {
    super(ex);
  }
}
