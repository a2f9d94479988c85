/*
 * Lazily loads a brand-specific properties asset named after the brand, caches one table for all
 * callers, and links it to the environment hosts table once loaded.
 */
package app.config2;

import android.app.Application;

import app.config.PlaceholderProperties;
import app.log.Level;
import app.util.AppUtils;
import app.context.ContextFactory;

import java.io.IOException;
import java.io.InputStream;

public class BrandConfig {

    public PlaceholderProperties brand;
    /**
     * Takes effect only if set before the first getBrandConfig call, since the loaded table is
     * cached; when unset, it is filled in from the package name.
     */
    public String brandName;

    /**
     * Failures are logged and leave the cached table empty for every later call.
     */
    public synchronized PlaceholderProperties getBrandConfig() {
        if (brand != null) {
            return brand;
        }
        brand = new PlaceholderProperties();

        InputStream in = null;
        try {
            Application application = ContextFactory.instance.getAppState().application;

            StringBuilder buffer = new StringBuilder();

            buffer.append("app/brand/");
            if (brandName != null && brandName.length() != 0) {
                buffer.append(brandName);
            } else {
                // brand name defaults to the last segment of the package name
                String packageName = ContextFactory.instance.getAppState().application.getPackageName();
                // For a package name such as com.example.shop, pos points at the last dot and
                // brandName becomes shop, giving the path app/brand/shop.properties; with no dot
                // the path is app/brand/.properties.
                int pos = packageName == null ? -1 : packageName.lastIndexOf('.');
                if (pos != -1) {
                    brandName = packageName.substring(pos + 1);
                    buffer.append(brandName);
                }
            }
            buffer.append(".properties");
            String path = buffer.toString();

            in = application.getAssets().open(path);
            brand.load(in);
            brand.parent = EnvironmentConfig.instance.getHosts();
        } catch (Throwable e) {
            AppUtils.logErrorEvent(Level.warn, getClass(), "init brand asset failed.");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, getClass(), "close input stream failed.", e);
                }
            }
        }
        return brand;
    }

    public static BrandConfig instance = new BrandConfig();
}
