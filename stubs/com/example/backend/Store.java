package com.example.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/** State of the backend stand-in: named tables of rows (String[]) and named slots for each service area's own objects. */
public class Store {
    private final Map<String, List<String[]>> tables = new ConcurrentHashMap<>();
    private final Map<String, Object> slots = new ConcurrentHashMap<>();

    public List<String[]> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Copy of the rows of a table whose column col equals value (all rows when value is null). */
    public List<String[]> select(String name, int col, String value) {
        List<String[]> out = new ArrayList<>();
        List<String[]> t = table(name);
        synchronized (t) {
            for (String[] row : t) {
                if (value == null || (col < row.length && value.equals(row[col]))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T> T slot(String name, Supplier<T> init) {
        return (T) slots.computeIfAbsent(name, k -> init.get());
    }

    /** Loads a data file of lines "TABLE|col|col..." ('#' starts a comment line). */
    public void load(String resource) {
        for (String line : lines(resource)) {
            String[] f = line.split("\\|", -1);
            table(f[0]).add(java.util.Arrays.copyOfRange(f, 1, f.length));
        }
    }

    /** Loads a comma-separated file whose first line names the columns into one table. */
    public void loadCsv(String resource, String name) {
        List<String> lines = lines(resource);
        for (String line : lines.subList(1, lines.size())) {
            table(name).add(line.split(",", -1));
        }
    }

    private static List<String> lines(String resource) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("数据文件缺失: " + resource);
        }
        List<String> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    out.add(line);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }
}
