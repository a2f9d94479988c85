/*
 * Loads named resources from an HTTP server, a file cache under rootDirectory, or bundled Android
 * assets, in an order chosen by LoadStrategy. requestResource is the entry point: under the
 * manager's lock it finds or creates a ResourceRequest, loads it through loadByStrategy, registers
 * it for background updates and hands the result to the listener on a new thread. Remote loads
 * send the stored ETag and Last-Modified validators; storeToCache writes the body plus a .meta
 * file holding them, and loadFromCache reads them back into the request. init must run first,
 * since paths and URLs are built from its fields.
 */
package app.resource.cache;

import android.app.Application;

import com.fenvovel.app.resource.Resource;

import app.config.StreamUtil;
import app.config2.BrandConfig;
import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;
import net.jalvovia.HttpRequester;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ResourceManager
{
    /**
     * Requests keyed by name and guarded by this manager's monitor; only requests whose update
     * strategy is not none are stored, so repeated requests with none create and load a fresh
     * entry each time.
     */
    public HashMap<String, ResourceRequest> entries = new HashMap<String, ResourceRequest>();
    public Application application;
    public String applicationId;
    public String resourceVersion;
    public String rootDirectory;

    /**
     * One shared instance whose fields stay null until init runs.
     */
    public static final ResourceManager INSTANCE = new ResourceManager();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Checks product and applicationId before assigning anything, so an IllegalArgumentException
     * leaves any earlier values in place; resourceVersion and rootDirectory are stored without
     * checks.
     */
    public void init(Application application, String product, String applicationId, String resourceVersion, String rootDirectory)
    {
        if (product == null || product.isEmpty())
            throw new IllegalArgumentException("product should not be empty.");

        if (applicationId == null || applicationId.isEmpty())
            throw new IllegalArgumentException("applicationID should not be empty.");

        this.application = application;
        // the lower-cased product is not used
        product.toLowerCase(Locale.US);
        this.applicationId = applicationId;
        this.resourceVersion = resourceVersion;
        this.rootDirectory = rootDirectory;
    }

    /**
     * Returns the loaded resource and also passes it to listener.onLoaded on a new thread; it is
     * null when every source in the strategy fails. The whole load, network included, runs while
     * holding this manager's monitor, so concurrent requests wait for one another.
     */
    public Resource requestResource(String name, LoadStrategy loadStrategy, LoadStrategy updateStrategy, Endpoint endpoint, ResourceListener listener)
    {
        ResourceRequest entry = null;
        Resource resource = null;

        synchronized (this)
        {
            // An existing entry keeps the strategies and endpoint from its first request; those
            // arguments of later calls for the same name are not applied.
            entry = entries.get(name);

            if (entry == null)
            {

                // create request entry
                entry = new ResourceRequest(name, loadStrategy, updateStrategy, null, "", endpoint);

                // load immediately
                resource = loadByStrategy(entry, entry.loadStrategy);

                // register for periodic sync and wake up the sync thread
                if (updateStrategy != LoadStrategy.none)
                {
                    entries.put(entry.name, entry);
                    ResourceService service = ResourceService.instance;
                    // The lock order here is this, then service.stateLock; taking them in the reverse
                    // order elsewhere could deadlock.
                    synchronized (service.stateLock)
                    {
                        // lastChecked is reset while holding stateLock, so threads that read it
                        // under the same lock see the zero once they wake.
                        entry.lastChecked = 0L;
                        service.stateLock.notifyAll();
                    }
                }
            }
            else
            {
                // A known name is loaded again by its stored strategy; no resource bytes are kept
                // in memory between calls.
                resource = loadByStrategy(entry, entry.loadStrategy);
            }

            // notify the listener on a separate thread
            entry.listeners.add(listener);
            // The notifier thread may run before or after this method returns, and the listener is
            // called even when resource is null.
            new Thread(new ListenerNotifier(this, listener, resource)).start();
        }

        // return resource because the resource IS created synchronously
        return resource;
    }

    /**
     * localUpdate, remoteUpdate and none match no case and return null. Composite strategies
     * recurse: localThenRemote with no cache file and no asset falls to remote, which fetches the
     * body and caches it.
     */
    public final Resource loadByStrategy(ResourceRequest entry, LoadStrategy loadStrategy)
    {
        Resource resource = null;

        switch (loadStrategy)
        {
            case local:
                // Reading the cache also copies the .meta validators into the entry, so a later
                // remote load sends them as conditional headers.
                resource = loadFromCache(entry);

                // fall back to read assets if no cache entry
                if (resource == null)
                    resource = loadFromAssets(entry);
                break;
            case remote:
                // loadRemote returns null for an exception, a non-200 status or an unchanged body,
                // and each of these falls back to the cached copy; only a new body is stored.
                resource = loadRemote(entry);

                if (resource != null)
                    storeToCache(entry, resource);
                else
                    resource = loadFromCache(entry);
                break;
            case localThenRemote:
                // try local load firstly
                resource = loadByStrategy(entry, LoadStrategy.local);

                // fall back to remote
                if (resource == null)
                    resource = loadByStrategy(entry, LoadStrategy.remote);
                break;
            case remoteThenLocal:
                // try remote load firstly
                resource = loadByStrategy(entry, LoadStrategy.remote);

                // fall back to local
                if (resource == null)
                    resource = loadByStrategy(entry, LoadStrategy.local);
                break;
        }

        return resource;
    }

   /**
    * The load, store and version-check methods report their caught failures here at debug level
    * with the throwable attached.
    */
   public void logError(String log, Throwable t)
   {
       Logger.Holder.instance.logThrowable(Module.foundation, Category.trace, Level.debug, null, ResourceManager.class.getName(), log, t);
   }

    public void logDebug(String log)
    {
        Logger.Holder.instance.log(Module.foundation, Category.trace, Level.debug, null, ResourceManager.class.getName(), log);
    }

    /**
     * Deletes files and subdirectories depth first and returns only whether root itself was
     * deleted. When listFiles gives null (root is a plain file or cannot be listed) it returns
     * true at once and root stays in place; a missing root returns root.delete()'s false.
     */
    public final boolean deleteRecursively(File root)
    {
        if (root.exists())
        {
            File[] files = root.listFiles();

            if (files == null)
                return true;

            for (File file : files)
            {
                if (file.isDirectory())
                    deleteRecursively(file);
                else
                {
                    boolean rtn = file.delete();
                    logDebug("isDeleted: " + rtn);
                }
            }
        }

        return root.delete();
    }

    /**
     * Compares the version stored in the root directory with resourceVersion; on a mismatch the
     * whole root is removed, then recreated and the current version written. Example: stored "1"
     * with resourceVersion "2" deletes the root, so the version file is gone and "2" is written.
     * Any exception, including a null resourceVersion, is logged and skips the remaining steps.
     */
    public final void checkVersionFile()
    {
        String directory = rootDirectory;
        String versionFilePath = directory + "/" + "_scout_app_resource_version_file.bin";

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try
        {
            File rootFile = new File(directory);
            File versionFile = new File(versionFilePath);

            if (versionFile.exists())
            {
                inputStream = new FileInputStream(versionFile);

                byte[] data = StreamUtil.readAllBytes(inputStream);
                // The whole file is compared as UTF-8 text with no trimming; the version is
                // written below without a trailing newline, so the two match.
                String oldVersionString = new String(data, "utf-8");

                // INVALID ROOT DIRECTORY, DELETE AND CREATE AGAIN
                if (!resourceVersion.equals(oldVersionString))
                {
                    // The version file lives inside the root, so it is deleted too and the write
                    // below runs.
                    boolean rtn = deleteRecursively(rootFile);
                    logDebug("delete root directory: isDeleted - " + rtn);
                }
            }

            // create root directory if not exist
            if (!rootFile.exists())
            {
                boolean rtn = rootFile.mkdirs();
                logDebug("create root directory: isMkdir - " + rtn);
            }

            // write version file if not exist
            if (!versionFile.exists())
            {
                // Reached only when the file was missing or removed with the root, so a matching
                // version is not rewritten.
                outputStream = new FileOutputStream(versionFile);
                outputStream.write(resourceVersion.getBytes("utf-8"));
            }
        }
        catch (Exception e)
        {
            logError("handleVersionFile failed", e);
        }
        finally
        {
            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch (IOException e)
                {

                }
            }

            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {

                }
            }
        }
    }

    /**
     * With no endpoint files go straight into rootDirectory; otherwise the endpoint's segment
     * names a subdirectory.
     */
    public final String getDirectory(ResourceRequest entry)
    {
        if (entry.endpoint == null)
            return rootDirectory;

        return rootDirectory + "/" + entry.endpoint.segment;
    }

    public final String getFilePath(ResourceRequest entry)
    {
        // part directory by '/', flat file
        String name = entry.name.replace("/", "___");
        // Example: name "img/a.png" with segment "s" maps to rootDirectory/s/img___a.png.
        return getDirectory(entry) + "/" + name;
    }

    /**
     * The base is the request path when set, else the endpoint's defaultPath; requestResource
     * passes "" as path, so with an endpoint the defaultPath is used.
     */
    public final String getUrl(ResourceRequest entry)
    {
        String url = null;

        // build url for remote test or release
        if (entry.endpoint != null)
        {
            if (entry.path == null || entry.path.isEmpty())
            {
                url = entry.endpoint.defaultPath;
            }
            else
            {
                // remote test use local path in string array
                url = entry.path;
            }
        }
        else
        {
            url = entry.path;
        }

        String carrier = BrandConfig.instance.getBrandConfig().getProperty("carrierName");

        if (url != null && !url.isEmpty())
        {
            url =
            new StringBuilder(url)
            .append('/')
            .append(carrier.toLowerCase())
            .append('/')
            .append("android")
            .append("/")
            .append(applicationId)
            .toString();
        }
        


        if (entry.endpoint != null)
        {
            url = url + "/" + entry.endpoint.segment;
        }

        url = url + "/" + entry.name;

        return url;
    }

    /**
     * Builds a new client for each call and sends conditional headers from the entry. Returns a
     * Resource only when a 200 response counts as modified and its body is read; any 200 response
     * also replaces entry.etag and entry.lastModified.
     */
    public final Resource loadRemote(ResourceRequest entry)
    {
        String url = getUrl(entry);

        {
            if (url == null || url.isEmpty())
                return null;

            Resource resource = null;
            byte[] data = null;
            boolean modified = false;
            DefaultHttpClient client = HttpRequester.instance.newHttpClient(30000, 2, url.startsWith("https://"));
            HttpGet request = new HttpGet(url);

            try
            {
                // conditional request headers

                if (entry.etag != null && !entry.etag.isEmpty())
                {
                    // An empty validator sends no header, which is what a .meta line written for
                    // null reads back as.
                    request.setHeader("If-None-Match", entry.etag);
                }

                if (entry.lastModified != null && !entry.lastModified.isEmpty())
                {
                    request.setHeader("If-Modified-Since", entry.lastModified);
                }

                if (client != null)
                {
                    HttpResponse rsp = client.execute(request);

                    // Any other status, such as 304 Not Modified, leaves data null so the method
                    // returns null.
                    if (rsp.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK)
                    {
                        Header etagHeader = rsp.getFirstHeader("ETag");
                        Header modifiedHeader = rsp.getFirstHeader("Last-Modified");
                        String newEtag = etagHeader != null ? etagHeader.getValue() : null;
                        String newModified = modifiedHeader != null ? modifiedHeader.getValue() : null;

                        // True when either validator differs from the stored one, or when the
                        // response carries neither; the body is read only then.
                        modified = (newEtag != null && !newEtag.equals(entry.etag))
                        || (newModified != null && !newModified.equals(entry.lastModified))
                        || (newEtag == null && newModified == null);

                        // Example: stored etag "A", response ETag "A" and no Last-Modified make
                        // modified false, so the body is skipped and null returned, while the
                        // stored lastModified is still replaced with null.
                        entry.etag = newEtag;
                        entry.lastModified = newModified;

                        if (modified)
                        {
                            boolean gzip = false;
                            // Decompression is chosen only when a header value equals "gzip"
                            // ignoring case; a list value holding gzip among others does not
                            // match.
                            Header[] encodings = rsp.getHeaders("Content-encoding");

                            if (encodings != null)
                            {
                                for (Header encoding : encodings)
                                {
                                    if ("Content-encoding".equalsIgnoreCase(encoding.getName()))
                                    {
                                        if ("gzip".equalsIgnoreCase(encoding.getValue()))
                                        {
                                            gzip = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            InputStream is = rsp.getEntity().getContent();
                            data = HttpRequester.readBody(is, gzip);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                logError("readRemoteResource failed", e);
            }
            finally
            {
                // Runs after success or failure, releasing this call's connections.
                if (client != null)
                    client.getConnectionManager().shutdown();
            }

            // The Resource records the modified flag, the URL and the cache file path;
            // storeToCache is what writes the body to that path.
            if (data != null)
                resource = new Resource(entry.name, data, modified, getUrl(entry), getFilePath(entry));

            return resource;
        }
    }

    /**
     * Reads the cached body, then the .meta file whose first line is lastModified and second etag,
     * matching storeToCache's order.
     */
    public final Resource loadFromCache(ResourceRequest entry)
    {
        InputStream inputStream = null;
        BufferedReader reader = null;

        String cachePath = getFilePath(entry);

        File cacheFile = new File(cachePath);
        File metaFile = new File(cachePath + ".meta");

        byte[] data = null;
        Resource resource = null;

        try
        {
            if (cacheFile.exists())
            {
                inputStream = new FileInputStream(cacheFile);
                data = StreamUtil.readAllBytes(inputStream);

                // A missing .meta file throws here after the body was read; the error is logged,
                // the body is still returned and the entry's validators stay unchanged.
                reader = new BufferedReader(new FileReader(metaFile));
                String lastModified = reader.readLine();
                String etag = reader.readLine();

                // readLine gives null past the end of the file, so a meta file of one line clears
                // the stored etag.
                entry.lastModified = lastModified;
                entry.etag = etag;

            }
        }
        catch (Exception e)
        {
            logError("readCacheResource failed", e);
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {

                }
            }

            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {

                }
            }
        }

        // Cached resources are marked unmodified.
        if (data != null)
            resource = new Resource(entry.name, data, false, getUrl(entry), cachePath);

        return resource;
    }

    /**
     * Opens the asset at name, or directory/name when a directory is set; entries made by
     * requestResource have a null directory, so the name alone is used. A missing asset is logged
     * and gives null.
     */
    public final Resource loadFromAssets(ResourceRequest entry)
    {
        String assetsPath = null;

        if (entry.directory == null || entry.directory.isEmpty())
            assetsPath = entry.name;
        else
            assetsPath = entry.directory + "/" + entry.name;

        InputStream inputStream = null;

        byte[] data = null;
        Resource resource = null;

        try
        {
            inputStream = application.getAssets().open(assetsPath);

            data = StreamUtil.readAllBytes(inputStream);
        }
        catch (Exception e)
        {
            logError("readAssetResource failed", e);
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    logError("readAssetResource failed 2", e);
                }
            }
        }

        if (data != null)
        {
            // Assets carry an empty URL and their asset path where a file path would go.
            resource = new Resource(entry.name, data, false, "", assetsPath);
        }

        return resource;
    }

    /**
     * Writes the body, then the .meta file; it is called only from the remote strategy after
     * loadRemote has set the entry's validators, so .meta records the response's ETag and
     * Last-Modified.
     */
    public final void storeToCache(ResourceRequest entry, Resource resource)
    {
        OutputStream outputStream = null;
        BufferedWriter writer = null;

        String path = getDirectory(entry);
        String filePath = getFilePath(entry);

        try
        {
            //save cache to disk
            File file = new File(path);
            // The directory must exist for createNewFile below to succeed.
            if (!file.exists())
            {
                boolean mkdirs = file.mkdirs();
                logDebug("Create file: " + file.getAbsolutePath() + ", isCreated: " + mkdirs);
            }

            file = new File(filePath);
            if (file.exists())
            {
                boolean delete = file.delete();
                logDebug("delete old file: " + file.getAbsolutePath() + ", isDeleted: " + delete);
            }

            boolean ncf = file.createNewFile();
            logDebug("Create file: " + file.getAbsolutePath() + ", isCreated: " + ncf);

            outputStream = new FileOutputStream(file);
            outputStream.write(resource.data);
            outputStream.flush();

            //save etag, lastModified to disk
            File metaFile = new File(filePath + ".meta");

            if (metaFile.exists())
            {
                boolean delete = metaFile.delete();
                logDebug("delete old meta file: " + metaFile.getAbsolutePath() + ", isDeleted: " + delete);
            }

            boolean created = metaFile.createNewFile();
            logDebug("Create meta file: " + metaFile.getAbsolutePath() + ", isCreated: " + created);

            writer = new BufferedWriter(new FileWriter(metaFile));
            // Null validators are written as empty lines so the two-line layout holds; they read
            // back as empty strings, which loadRemote treats as absent.
            writer.write(entry.lastModified != null ? entry.lastModified : "");
            writer.newLine();
            writer.write(entry.etag != null ? entry.etag : "");
            writer.flush();
        }
        catch (Exception e)
        {
            logError("storeCacheResource failed", e);
        }
        finally
        {
            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch (IOException e)
                {

                }
            }

            if (writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (IOException e)
                {

                }
            }
        }
    }

}
