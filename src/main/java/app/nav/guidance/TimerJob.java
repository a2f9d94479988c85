/*
 * TimerTask whose run method has an empty body.
 */
package app.nav.guidance;

import java.util.TimerTask;

public class TimerJob extends TimerTask
{
    @Override
    public void run()
    {
    }
}
