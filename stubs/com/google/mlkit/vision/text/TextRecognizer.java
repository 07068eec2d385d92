package com.google.mlkit.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import app.region.TextSegment;
import app.region.TranslationPart;
import app.region.TranslationResult;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import parcel.ItemList;

/**
 * Stand-in for ML Kit's on-device text recogniser (ML Kit needs Android's native libraries): TextRecognition.getClient(options).process(image) runs Debian's tesseract on the image
 * file and returns the app's own result model (app.region): one TranslationPart per text block, holding
 * one TextSegment per line.
 */
public final class TextRecognizer {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final TextRecognizerOptions options;

    TextRecognizer(TextRecognizerOptions options) {
        this.options = options;
    }

    /** Recognises off the main thread. */
    public Task<TranslationResult> process(InputImage image) {
        return Tasks.call(EXECUTOR, () -> recognise(image));
    }

    private TranslationResult recognise(InputImage image) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("tesseract", image.file.getAbsolutePath(), "stdout",
                "-l", options.languages, "tsv").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // tsv columns: level page block paragraph line word left top width height confidence text
        Map<String, List<String[]>> lines = new LinkedHashMap<>();
        Map<String, String[]> lineBoxes = new LinkedHashMap<>();
        Map<String, String[]> blockBoxes = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            reader.readLine();
            String row;
            while ((row = reader.readLine()) != null) {
                String[] f = row.split("\t", -1);
                if (f.length < 12) {
                    continue;
                }
                String line = f[2] + "/" + f[3] + "/" + f[4];
                if (f[0].equals("2")) {
                    blockBoxes.put(f[2], f);
                } else if (f[0].equals("4")) {
                    lineBoxes.put(line, f);
                } else if (f[0].equals("5") && !f[11].trim().isEmpty()) {
                    lines.computeIfAbsent(line, k -> new ArrayList<>()).add(f);
                }
            }
        }
        if (process.waitFor() != 0) {
            throw new IOException("tesseract failed on " + image.file);
        }
        Map<String, ArrayList<TextSegment>> blocks = new LinkedHashMap<>();
        for (Map.Entry<String, List<String[]>> line : lines.entrySet()) {
            StringBuilder text = new StringBuilder();
            for (String[] word : line.getValue()) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(word[11].trim());
            }
            Rect box = box(lineBoxes.get(line.getKey()));
            String block = line.getKey().substring(0, line.getKey().indexOf('/'));
            blocks.computeIfAbsent(block, k -> new ArrayList<>())
                    .add(new TextSegment(text.toString(), box, corners(box), options.languages, null));
        }
        ItemList items = new ItemList();
        for (Map.Entry<String, ArrayList<TextSegment>> block : blocks.entrySet()) {
            StringBuilder text = new StringBuilder();
            for (TextSegment segment : block.getValue()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append((String) segment.owner);
            }
            Rect box = box(blockBoxes.get(block.getKey()));
            items.add(new TranslationPart(text.toString(), box, corners(box), options.languages, block.getValue()));
        }
        return new TranslationResult(items);
    }

    /**
     * A line or block with no box row comes out as an empty Rect at 0,0 here, where ML Kit's
     * bounding box can be null.
     */
    private static Rect box(String[] f) {
        if (f == null) {
            return new Rect();
        }
        int left = Integer.parseInt(f[6]);
        int top = Integer.parseInt(f[7]);
        return new Rect(left, top, left + Integer.parseInt(f[8]), top + Integer.parseInt(f[9]));
    }

    /**
     * The corners are always the box's four axis-aligned points, clockwise from top-left, so
     * tilted text never gets the rotated quadrilateral ML Kit's corner points can give.
     */
    private static List<Point> corners(Rect r) {
        return Arrays.asList(new Point(r.left, r.top), new Point(r.right, r.top),
                new Point(r.right, r.bottom), new Point(r.left, r.bottom));
    }
}
