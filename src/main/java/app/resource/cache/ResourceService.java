/*
 * Periodically reloads every request registered in ResourceManager.INSTANCE from a background
 * thread. start caps timeouts at 30 s and zeroes each request's lastChecked so it counts as due.
 * On its first call, or after stop, start also builds a two-thread pool and launches run. run
 * waits the initial timeout, then repeatedly snapshots the request map, submits a load task for
 * each due request and sleeps on stateLock; stop shuts the pool down and wakes the loop. stateLock
 * guards the flags and the waits, while executorLock pairs shutdown with submission.
 */
package app.resource.cache;

import com.fenvovel.app.resource.Resource;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

///////////////////////////////////////////////////////////////////////////
/**
 * A background service that refreshes pending resource requests in a background thread.
 */
public final class ResourceService implements Runnable
{
    /* Shared instance */
    public static final ResourceService instance = new ResourceService();

    // 服务状态锁
    public final Object stateLock = new Object();
    /**
     * Held around shutdown and around the isShutdown check plus execute in run, so a task is not
     * handed to a pool that is shutting down.
     */
    public final Object executorLock = new Object();

    // 运行标志
    public boolean running;
    // 停止标志
    public boolean stopped;

    // 异步执行器
    public ThreadPoolExecutor executor;
    /**
     * Initial delay before the first scan, capped at 30000 ms; zero or less skips the wait.
     */
    public long timeoutMs;
    /**
     * Age after which a request is reloaded, defaulting to 600000 ms when start gets zero or less.
     * The loop sleeps a twentieth of it between scans, at least 10 s: 600000 gives 30000 ms.
     */
    public long refreshIntervalMs;

    /**
     * 资源监控的启动
     *
     * @param timeout  刷新超时线程入口
     * @param interval 数据更新超时时间, 默认10min
     */
    public void start(long timeout, long interval)
    {
        // 当前超时时间
        long currentTimeout = this.timeoutMs;
        // 未决请求管理模块
        ResourceManager resourceManager = ResourceManager.INSTANCE;
        // 缓存请求
        Map<String,ResourceRequest> requests;
        // Only the map reference is read under the manager's lock; its entries are copied
        // afterwards, outside that lock.
        synchronized(resourceManager)
        {
            requests = resourceManager.entries;
        }
        // The copy means resetting lastChecked walks a snapshot instead of the live map.
        Set<Map.Entry<String,ResourceRequest>> entries = new HashSet<>(requests.entrySet());

        synchronized(stateLock)
        {
            // 最大延迟30s 刷新
            this.timeoutMs = currentTimeout > 30000L ? 30000L : currentTimeout;

            // A zero lastChecked makes the next scan treat the request as due at once.
            for(Map.Entry<String,ResourceRequest> entry : entries)
                // 重置检查时间, 强制刷新
                entry.getValue().lastChecked = 0L;

            // 刷新/通知过期
            this.stateLock.notifyAll();
        }

        // 启动资源更新服务
        synchronized(stateLock)
        {
            // The pool uses 2 core and 2 max threads, a 15 s keep-alive and an unbounded queue;
            // later calls only cap the timeout and reset the times above.
            if(!running)
            {
                // 创建异步工作线程池
                this.executor = new ThreadPoolExecutor(2, 2, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

                // 没有停止
                this.stopped = false;

                // 超时时间更新
                this.timeoutMs = timeout > 30000L ? 30000L : timeout;

                // 超时周期
                this.refreshIntervalMs = interval > 0 ? interval: 600000L;

                // Set under stateLock before the thread starts, so a concurrent start sees it and
                // does not launch a second loop.
                this.running = true;

                // 启动工作线程
                new Thread(this).start();
            }
        }
    }

    /**
     * 停止资源更新服务
     */
    public void stop()
    {
        // 没有运行
        synchronized(stateLock)
        {
            // A stop before any start, or a second stop, returns here without touching the
            // executor.
            if(!running)
                return ;
        }

        // 关闭线程池, 终止资源更新服务
        synchronized(executorLock)
        {
            // Already queued loads still run, but new ones are refused; run sees this through
            // isShutdown and stops submitting.
            this.executor.shutdown();
        }

        // 停止资源更新服务
        synchronized(stateLock)
        {
            // 停止标记
            this.stopped = true;
            // 运行标记
            this.running = false;

            // 关闭停止等待请求
            stateLock.notifyAll();
        }
    }

    /**
     * 执行资源更新服务
     */
    @Override
    public void run()
    {
        // Captures the pool this loop started with; if a later start replaces executor, this loop
        // ends at its next while check.
        final ThreadPoolExecutor ownExecutor = executor;
        try
        {
            // 首次超时...
            if(timeoutMs > 0)
            {
                synchronized(stateLock)
                {
                    // notifyAll from start or stop ends the wait early; if the wait throws, the
                    // error is logged and the loop starts anyway.
                    stateLock.wait(timeoutMs);
                }
            }
        }
        catch(Throwable e)
        {
            // log error
            ResourceManager.INSTANCE.logError("ScoutResourceService#run failed.", e);
        }

        // 校验服务是否停止
        while(!stopped && executor == ownExecutor)
        {
            // A failure anywhere in one pass is logged, and the loop moves on to the next pass.
            try
            {
                // 未决请求管理模块
                ResourceManager rm = ResourceManager.INSTANCE;

                // 缓存请求集合
                Map<String,ResourceRequest> requests;
                synchronized(rm)
                {
                    requests = rm.entries;
                }
                // 缓存请求
                Set<Map.Entry<String,ResourceRequest>> unhandledRequests = new HashSet<>(requests.entrySet());

                // 遍历未决集合
                for(Map.Entry<String,ResourceRequest> queuedEntry : unhandledRequests)
                {
                    // 获取请求对象
                    final ResourceRequest request = queuedEntry.getValue();

                    // 请求超过刷新周期 更新
                    if(request.lastChecked <= 0L || System.currentTimeMillis() - request.lastChecked > this.refreshIntervalMs)
                    {
                        // 失败时恢复的检查时间
                        final long previousChecked = request.lastChecked;
                        // 更新最后一次检查时间
                        request.lastChecked = System.currentTimeMillis();

                        // 提交异步加载资源
                        synchronized(executorLock)
                        {
                            // 检查线程池状态
                            if(executor.isShutdown() || executor.isTerminated() || executor.isTerminating())
                                break;

                            // lastChecked was stamped before submission, so later scans skip the
                            // request until the interval passes. A task that throws restores the
                            // earlier value so it is retried. If the pool is shut down, the scan
                            // breaks before reaching execute.
                            executor.execute(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    try
                                    {
                                        // 执行资源加载
                                        ResourceManager rm = ResourceManager.INSTANCE;

                                        // 按资源类型加载资源
                                        Resource obj;
                                        // The branch follows the strategy's declaration position:
                                        // ordinals 0 and 3 try the cache, then assets; 1 and 4
                                        // load remotely; any other ordinal yields null.
                                        switch(request.updateStrategy.ordinal())
                                        {
                                            case 0:
                                            case 3:
                                                obj = rm.loadFromCache(request);
                                                // Assets are read only on a cache miss, and an asset
                                                // that is found is written back to the cache.
                                                if(obj == null)
                                                {
                                                    obj = rm.loadFromAssets(request);
                                                    if(obj != null)
                                                        rm.storeToCache(request, obj);
                                                }
                                                break;
                                            case 1:
                                            case 4:
                                                // A remote result is cached only when it is
                                                // non-null.
                                                obj = rm.loadRemote(request);
                                                if(obj != null)
                                                    rm.storeToCache(request, obj);
                                                break;
                                            default:
                                                obj = null;
                                                break;
                                        }

                                        // 回调触发..
                                        for(final ResourceListener listener : request.listeners)
                                        {
                                            // Every listener of the request is notified: onUpdated
                                            // with the resource, or onError with the request name
                                            // when loading returned null.
                                            if(obj != null)
                                                listener.onUpdated(obj);
                                            else
                                                listener.onError(request.name);
                                        }
                                    }
                                    catch(Throwable e)
                                    {
                                        // 恢复检查时间
                                        request.lastChecked = previousChecked;

                                        // log error
                                        ResourceManager.INSTANCE.logError("ScoutResourceService#resourceThreadPoolExecutor failed.", e);
                                    }
                                }
                            });
                        }
                    }
                }

                // 资源更新超时
                synchronized(stateLock)
                {
                    // 最少10s
                    stateLock.wait(Math.max(refreshIntervalMs / 20L, 10000L));
                }
            }
            catch(Throwable e)
            {
                // log error
                ResourceManager.INSTANCE.logError("ScoutResourceService#run failed.", e);
            }
        }
    }
}
