package com.telvovex.x.youtube.download.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.databinding.DownloadDialogBinding;
import com.telvovex.x.youtube.databinding.ItemVideoQualityBinding;
import com.telvovex.x.youtube.download.util.StreamSizeWrapper;
import com.telvovex.x.youtube.util.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * Lets the user pick one video or audio stream of a video and a file name, then hands that
 * stream's URL to the platform DownloadManager, saved under Downloads.
 */
public class DownloadDialog extends DialogFragment {
    private StreamInfo info;
    private DownloadDialogBinding binding;
    private StreamSizeWrapper<VideoStream> videoStreams;
    private StreamSizeWrapper<AudioStream> audioStreams;
    private StreamAdapter<VideoStream> videoAdapter;
    private StreamAdapter<AudioStream> audioAdapter;
    /**
     * One choice across both lists. The first video stream is picked at start, or the first
     * audio stream when there is no video.
     */
    private Stream selectedStream;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static DownloadDialog newInstance(final Context context, final StreamInfo info) {
        final DownloadDialog dialog = new DownloadDialog();
        dialog.info = info;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stream info is held in memory only; a dialog rebuilt without it has nothing to show.
        if (info == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        binding = DownloadDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (info == null) return;

        GlideUtils.loadThumbnail(requireContext(), binding.thumbnail, info.getThumbnailUrl());
        if (info.getDuration() > 0) {
            binding.duration.setText(DateUtils.formatElapsedTime(info.getDuration()));
            binding.duration.setVisibility(View.VISIBLE);
        } else {
            binding.duration.setVisibility(View.GONE);
        }
        binding.fileName.setText(info.getName());

        videoStreams = new StreamSizeWrapper<>(info.getVideoStreams());
        audioStreams = new StreamSizeWrapper<>(info.getAudioStreams());
        if (!videoStreams.getStreamsList().isEmpty()) {
            selectedStream = videoStreams.getStreamsList().get(0);
        } else if (!audioStreams.getStreamsList().isEmpty()) {
            selectedStream = audioStreams.getStreamsList().get(0);
        }

        videoAdapter = new StreamAdapter<>(videoStreams);
        audioAdapter = new StreamAdapter<>(audioStreams);
        setUpList(binding.recyclerviewVideo, videoAdapter);
        setUpList(binding.recyclerviewAudio, audioAdapter);
        binding.videoHeader.setVisibility(videoStreams.getStreamsList().isEmpty() ? View.GONE : View.VISIBLE);
        binding.recyclerviewVideo.setVisibility(videoStreams.getStreamsList().isEmpty() ? View.GONE : View.VISIBLE);
        binding.audioHeader.setVisibility(audioStreams.getStreamsList().isEmpty() ? View.GONE : View.VISIBLE);
        binding.recyclerviewAudio.setVisibility(audioStreams.getStreamsList().isEmpty() ? View.GONE : View.VISIBLE);

        binding.closeDownload.setOnClickListener(v -> dismiss());
        binding.btnDownload.setOnClickListener(v -> startDownload());

        // Sizes arrive later; the rows show them once known.
        disposables.add(StreamSizeWrapper.fetchSizeForWrapper(videoStreams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> videoAdapter.notifyDataSetChanged(), e -> { }));
        disposables.add(StreamSizeWrapper.fetchSizeForWrapper(audioStreams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> audioAdapter.notifyDataSetChanged(), e -> { }));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        binding = null;
        super.onDestroyView();
    }

    private void setUpList(final RecyclerView list, final RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
    }

    private void select(final Stream stream) {
        selectedStream = stream;
        videoAdapter.notifyDataSetChanged();
        audioAdapter.notifyDataSetChanged();
    }

    private void startDownload() {
        if (selectedStream == null) {
            Toast.makeText(requireContext(), R.string.download_dialog_no_stream, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = binding.fileName.getText().toString().trim();
        if (name.isEmpty()) {
            name = info.getName();
        }
        // Characters a file name may not hold become underscores.
        name = name.replaceAll("[\\\\/:*?\"<>|]", "_");
        final MediaFormat format = selectedStream.getFormat();
        if (format != null && !name.endsWith("." + format.getSuffix())) {
            name = name + "." + format.getSuffix();
        }

        try {
            final DownloadManager.Request request =
                    new DownloadManager.Request(Uri.parse(selectedStream.getContent()));
            request.setTitle(name);
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            final DownloadManager manager = (DownloadManager) requireContext()
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (final Exception e) {
            Toast.makeText(requireContext(), R.string.download_dialog_failed, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(requireContext(), R.string.download_dialog_started, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    private String labelOf(final Stream stream, final long size) {
        final StringBuilder label = new StringBuilder();
        if (stream instanceof VideoStream) {
            label.append(((VideoStream) stream).getResolution());
        } else if (stream instanceof AudioStream) {
            label.append(getString(R.string.download_dialog_bitrate,
                    ((AudioStream) stream).getAverageBitrate()));
        }
        if (stream.getFormat() != null) {
            label.append(" · ").append(stream.getFormat().getName());
        }
        if (size >= 0) {
            label.append(" · ").append(Formatter.formatShortFileSize(requireContext(), size));
        }
        return label.toString();
    }

    private final class StreamAdapter<T extends Stream> extends RecyclerView.Adapter<Holder> {
        private final StreamSizeWrapper<T> streams;

        StreamAdapter(final StreamSizeWrapper<T> streams) {
            this.streams = streams;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new Holder(ItemVideoQualityBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, final int position) {
            final List<T> list = streams.getStreamsList();
            final T stream = list.get(position);
            final boolean selected = stream == selectedStream;
            holder.binding.txtVideoQuality.setText(labelOf(stream, streams.getSizeInBytes(position)));
            holder.binding.txtVideoQuality.setSelected(selected);
            holder.binding.txtVideoQuality.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            holder.binding.getRoot().setOnClickListener(v -> select(stream));
        }

        @Override
        public int getItemCount() {
            return streams.getStreamsList().size();
        }
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final ItemVideoQualityBinding binding;

        Holder(final ItemVideoQualityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
