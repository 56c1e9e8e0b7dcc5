/*
 * Abstract scheduler that creates a fresh worker on every schedule call. It wraps the task in a
 * ScheduledRunnable bound to that worker and returns the wrapper as the task's handle. When the
 * task finishes, the wrapper releases its worker through a().
 */
package app.rx;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/** 线程调度器抽象，通过 createWorker 创建工作单元驱动任务执行 */
public abstract class RxScheduler {

    static {
        // 读取调度漂移容差配置
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    /** 立即调度一个任务 */
    public xe.b_2 scheduleDirect(Runnable 任务) {
        return schedule(任务, 0L, TimeUnit.NANOSECONDS);
    }

    /** 调度一个任务，指定延时和时间单位 */
    public xe.b_2 schedule(Runnable 任务, long 延时, TimeUnit 时间单位) {
        ScheduleWorker worker = createWorker();
        Objects.requireNonNull(任务, "run is null");
        ScheduledRunnable 调度任务 = new ScheduledRunnable(任务, worker);
        // The wrapper is returned rather than anything from the worker, so cancelling through the
        // handle reaches this worker by way of a().
        worker.schedule(调度任务, 延时, 时间单位);
        return 调度任务;
    }

    /** 创建一个 ScheduleWorker 用于调度任务 */
    public abstract ScheduleWorker createWorker();

    /** 调度工作器基类，管理任务生命周期 */
    public static abstract class ScheduleWorker implements xe.b_2 {

        public xe.b_2 scheduleDirect(Runnable 任务) {
            return schedule(任务, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract xe.b_2 schedule(Runnable 任务, long 延时, TimeUnit 时间单位);

        /**
         * TimeUnit.convert truncates toward zero, so 1,500 ms asked for in SECONDS gives 1.
         */
        public long now(TimeUnit 时间单位) {
            return 时间单位.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }

    /** 调度运行包装，执行后自动释放资源 */
    public static final class ScheduledRunnable implements xe.b_2, Runnable {
        public final Runnable action;
        public final ScheduleWorker worker;
        public Thread runner;

        public ScheduledRunnable(Runnable action, ScheduleWorker worker) {
            this.action = action;
            this.worker = worker;
        }

        @Override
        public void run() {
            runner = Thread.currentThread();
            try {
                action.run();
            } finally {
                // a() runs while runner still holds the current thread, which selects its
                // same-thread path. Clearing runner before this call would send it to worker.a()
                // instead.
                a();
                runner = null;
            }
        }

        @Override
        public void a() {
            // On the thread running the task, with an hf.d_2 worker, this sets b and calls
            // a.shutdown() only while b is false, and worker.a() is skipped. Every other call goes
            // to worker.a().
            if (runner == Thread.currentThread()) {
                ScheduleWorker w = worker;
                if (w instanceof hf.d_2) {
                    hf.d_2 dw = (hf.d_2) w;
                    if (!dw.b) {
                        dw.b = true;
                        dw.a.shutdown();
                    }
                    return;
                }
            }
            worker.a();
        }
    }
}
