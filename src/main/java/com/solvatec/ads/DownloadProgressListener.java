package com.solvatec.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

/**
 * One okdownload listener for every task. It reports to the callback by task file name, which is
 * the song id: progress as a percent with "downloaded/total" sizes, the end of a completed task,
 * and the message of the exception that ended a failed one. Cancelled tasks are not reported.
 */
public class DownloadProgressListener extends DownloadListener1 {
    public final DownloadCallback callback;

    public DownloadProgressListener(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        // An unknown total (0 or less) reports 0 percent.
        int percent = totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0;
        callback.updateProgress(task.getFilename(), percent,
                Util.humanReadableBytes(currentOffset, true) + "/" + Util.humanReadableBytes(totalLength, true));
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
        if (cause == EndCause.COMPLETED) {
            callback.onComplete(task, task.getFilename());
        } else if (cause != EndCause.CANCELED) {
            callback.onError(task, task.getFilename(), realCause != null ? realCause.getMessage() : cause.name());
        }
    }

    public interface DownloadCallback {
        void onError(DownloadTask task, String id, String message);

        void onComplete(DownloadTask task, String id);

        void updateProgress(String id, int status, String message);
    }
}
