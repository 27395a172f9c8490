/*
 * Process-wide work manager that holds the configuration, work database, task executor, scheduler
 * list and processor, and dispatches operations as runnables on the task executor. The shared
 * instance comes from initialize2, or lazily from getInstance2 when the application implements
 * Configuration.Provider; LOCK guards the static fields. The constructors chain down to init,
 * which stores the collaborators and queues a ForceStopRunnable. A reschedule broadcast's
 * PendingResult is finished by setReschedulePendingResult or onForceStopped, whichever runs
 * second.
 */
package com.solvatec.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Configuration;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.ForceStopRunnable;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class WorkManagerImpl extends WorkScheduler {
	public static final String TAG = Logger.tagWithPrefix("WorkManagerImpl");
	/**
	 * Guards both static instance fields and the force-stop/pending-result pair on each instance.
	 */
	public static final Object LOCK = new Object();
	/**
	 * peekInstance returns this when set and falls back to sDelegatedInstance otherwise.
	 */
	public static WorkManagerImpl sInstance = null;
	public static WorkManagerImpl sDelegatedInstance = null;
	public Context appContext;
	public Configuration configuration;
	public WorkDatabase workDatabase;
	public TaskExecutor workTaskExecutor;
	public List<TaskQueue> schedulers;
	public WorkProcessor processor;
	public PreferenceUtils preferenceUtils;
	/**
	 * Set under LOCK by onForceStopped; it decides whether a newly registered pending result is
	 * finished at once.
	 */
	public boolean forceStopped;
	/**
	 * Held until a force stop has happened, then finished and cleared.
	 */
	public BroadcastReceiver.PendingResult rescheduleReceiverResult;

	public WorkManagerImpl(@NonNull Context context, @NonNull Configuration configuration, @NonNull TaskExecutor workTaskExecutor) {
		// Reads the in-memory database flag from a boolean resource and passes it on as
		// useTestDatabase.
		this(context, configuration, workTaskExecutor, context.getResources().getBoolean(ResourceIds.inMemoryDatabase));
	}

	public WorkManagerImpl(@NonNull Context context, @NonNull Configuration configuration, @NonNull TaskExecutor workTaskExecutor, boolean useTestDatabase) {
		// Builds the database with WorkDatabase.o00oooo00oo000 from the application context, the
		// executor's background executor and the flag.
		this(context, configuration, workTaskExecutor, WorkDatabase.o00oooo00oo000(context.getApplicationContext(), workTaskExecutor.getBackgroundExecutor(), useTestDatabase));
	}

	public WorkManagerImpl(@NonNull Context context, @NonNull Configuration configuration, @NonNull TaskExecutor workTaskExecutor, @NonNull WorkDatabase workDatabase) {
		Context applicationContext = context.getApplicationContext();
		// Installs a DefaultLogger built from a configuration value before any collaborator is
		// created.
		Logger.setLogger(new Logger.DefaultLogger(configuration.ooo00o()));
		// createSchedulers receives this instance before init has set any of its fields.
		List<TaskQueue> schedulers = createSchedulers(applicationContext, configuration, workTaskExecutor);
		// The same scheduler list goes to both the processor and this instance.
		this.init(context, configuration, workTaskExecutor, workDatabase, schedulers, new WorkProcessor(context, configuration, workTaskExecutor, workDatabase, schedulers));
	}

	@NonNull
	public static WorkManagerImpl getInstance2(@NonNull Context context) {
		// Java monitors are reentrant, so the nested locks in initialize2 and the recursive call
		// below do not deadlock.
		synchronized(LOCK) {
			WorkManagerImpl instance = peekInstance();
			if(instance == null) {
				Context applicationContext = context.getApplicationContext();
				if(applicationContext instanceof Configuration.Provider) {
					// With no instance, a Configuration.Provider application supplies the
					// configuration. The recursive call then finds the new instance, so it
					// recurses only once.
					initialize2(applicationContext, ((Configuration.Provider)applicationContext).getWorkManagerConfiguration());
					instance = getInstance2(applicationContext);
				} else {
					throw new IllegalStateException("WorkManager is not initialized properly.  You have explicitly disabled WorkManagerInitializer in your manifest, have not manually called WorkManager#initialize at this point, and your Application does not implement Configuration.Provider.");
				}
			}

			return instance;
		}
	}

	public static void initialize2(@NonNull Context context, @NonNull Configuration configuration) {
		synchronized(LOCK) {
			// Throws only when both statics are set. A first call finds both null, creates the
			// delegate and sets sInstance to it, so a second call throws.
			if(sInstance != null && sDelegatedInstance != null) {
				throw new IllegalStateException("WorkManager is already initialized.  Did you try to initialize it manually without disabling WorkManagerInitializer? See WorkManager#initialize(Context, Configuration) or the class level Javadoc for more information.");
			} else {
				if(sInstance == null) {
					Context appContext = context.getApplicationContext();
					if(sDelegatedInstance == null) {
						// The task executor wraps the executor returned by
						// configuration.o0oo000().
						sDelegatedInstance = new WorkManagerImpl(appContext, configuration, new WorkManagerTaskExecutor(configuration.o0oo000()));
					}

					sInstance = sDelegatedInstance;
				}

			}
		}
	}

	@Deprecated
	@Nullable
	public static WorkManagerImpl peekInstance() {
		synchronized(LOCK) {
			// Prefers sInstance and falls back to the delegated instance; null only before
			// initialization.
			return sInstance != null ? sInstance : sDelegatedInstance;
		}
	}

	@NonNull
	public List<TaskQueue> createSchedulers(@NonNull Context context, @NonNull Configuration configuration, @NonNull TaskExecutor workTaskExecutor) {
		// Two schedulers in fixed order: the best available background scheduler, then a
		// BackgroundScheduler. Arrays.asList gives a fixed-size list.
		return Arrays.asList(Schedulers.createBestAvailableBackgroundScheduler(context, this), new BackgroundScheduler(context, configuration, workTaskExecutor, this));
	}

	public final void init(@NonNull Context context, @NonNull Configuration configuration, @NonNull TaskExecutor workTaskExecutor, @NonNull WorkDatabase database, @NonNull List<TaskQueue> schedulers, @NonNull WorkProcessor processor) {
		// Only the application context is kept, never the passed context.
		Context appContext = context.getApplicationContext();
		this.appContext = appContext;
		this.configuration = configuration;
		this.workTaskExecutor = workTaskExecutor;
		this.workDatabase = database;
		this.schedulers = schedulers;
		this.processor = processor;
		this.preferenceUtils = new PreferenceUtils(database);
		this.forceStopped = false;
		// On API 24+ a device-protected storage context is rejected. The fields are already
		// assigned by then, but no ForceStopRunnable is queued.
		if(Build.VERSION.SDK_INT >= 24 && appContext.isDeviceProtectedStorage()) {
			throw new IllegalStateException("Cannot initialize WorkManager in direct boot mode");
		} else {
			this.workTaskExecutor.execute(new ForceStopRunnable(appContext, this));
		}
	}

	@NonNull
	public Context getApplicationContext() {
		return this.appContext;
	}

	@NonNull
	public Configuration getConfiguration() {
		return this.configuration;
	}

	@NonNull
	public WorkDatabase getWorkDatabase() {
		return this.workDatabase;
	}

	@NonNull
	public TaskExecutor getWorkTaskExecutor() {
		return this.workTaskExecutor;
	}

	@NonNull
	public List<TaskQueue> getSchedulers() {
		return this.schedulers;
	}

	@NonNull
	public WorkProcessor getProcessor() {
		return this.processor;
	}

	@NonNull
	public PreferenceUtils getPreferenceUtils() {
		return this.preferenceUtils;
	}

	public void cleanupAndReschedule() {
		// The reschedule flag is set only on API 23 and above.
		if(Build.VERSION.SDK_INT >= 23) {
			DeviceHelper.setRescheduleEnabled(this.getApplicationContext());
		}

		// The database step runs on the caller's thread before scheduling, so scheduling sees its
		// result.
		this.getWorkDatabase().oooo0o000o00o0o().o0oo000();
		// Scheduling goes through every scheduler in the stored list.
		Schedulers.schedule(this.getConfiguration(), this.getWorkDatabase(), this.getSchedulers());
	}

	public void startWork(@NonNull String workSpecId) {
		// Same as startWorkWithExtras with no runtime extras.
		this.startWorkWithExtras(workSpecId, null);
	}

	public void startWorkWithExtras(@NonNull String workSpecId, @Nullable WorkerParameters.oo00o00o runtimeExtras) {
		// Queued on the task executor, so this returns before the work starts.
		this.workTaskExecutor.execute(new StartWorkRunnable(this, workSpecId, runtimeExtras));
	}

	public void stopWork(@NonNull String workSpecId) {
		// Differs from cancelAllWorkByName only in the boolean passed to StopWorkRunnable: false
		// here, true there.
		this.workTaskExecutor.execute(new StopWorkRunnable(this, workSpecId, false));
	}

	public void setReschedulePendingResult(@NonNull BroadcastReceiver.PendingResult rescheduleReceiverResult) {
		// Shares LOCK with onForceStopped: if the force stop already happened, the result is
		// finished at once; otherwise onForceStopped finishes it later.
		synchronized(LOCK) {
			this.rescheduleReceiverResult = rescheduleReceiverResult;
			if(this.forceStopped) {
				rescheduleReceiverResult.finish();
				this.rescheduleReceiverResult = null;
			}

		}
	}

	@NonNull
	public Operation getWorkInfoById(@NonNull UUID id) {
		WorkOperationRunnable runnable = WorkOperationRunnable.forId(id, this);
		this.workTaskExecutor.execute(runnable);
		// The Operation is returned right after queueing; the runnable itself runs later on the
		// task executor.
		return runnable.getOperation();
	}

	@Override
	@NonNull
	public Operation enqueueWork(@NonNull List<? extends WorkRequest> workRequests) {
		// An empty list is rejected synchronously, before anything is queued.
		if(workRequests.isEmpty()) {
			throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
		} else {
			// Unlike the other operations, EnqueueRunnable.enqueue is called directly rather than
			// queued on the executor here.
			return (new EnqueueRunnable(this, workRequests)).enqueue();
		}
	}

	public void onForceStopped() {
		// Finishes a pending result that was registered before this call; a later one is finished
		// by setReschedulePendingResult.
		synchronized(LOCK) {
			this.forceStopped = true;
			if(this.rescheduleReceiverResult != null) {
				this.rescheduleReceiverResult.finish();
				this.rescheduleReceiverResult = null;
			}

		}
	}

	@Override
	@NonNull
	public Operation cancelAllWorkByTag(@NonNull String tag) {
		// Built with forName from the tag string and queued like getWorkInfoById; the returned
		// Operation belongs to that runnable.
		WorkOperationRunnable runnable = WorkOperationRunnable.forName(tag, this);
		this.workTaskExecutor.execute(runnable);
		return runnable.getOperation();
	}

	public void cancelAllWorkByName(@NonNull String name) {
		// Queued on the task executor and returns nothing, so callers cannot observe completion.
		this.workTaskExecutor.execute(new StopWorkRunnable(this, name, true));
	}
}
