/*
 * Signature-based threat page: scan loads an MD5-to-name map from the virus_signatures.txt asset,
 * hashes every external-storage file up to MAX_SIZE and lists matches by name and path; act
 * deletes the listed files and clears the list.
 */
package com.lorvaria.cleaner.virus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.activity.FeatureActivity;
import com.lorvaria.cleaner.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 病毒查杀：外部存储上的文件与病毒库（每行一个MD5和名称）比对 */
@Route(path = "/virus/scan")
public class VirusScanActivity extends FeatureActivity {
    /** 大于此大小的文件不扫描 */
    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private final List<File> mThreats = new ArrayList<>();

    public VirusScanActivity() {
        super("清除威胁");
    }

    @Override
    protected CharSequence scan() {
        Map<String, String> signatures = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("virus_signatures.txt")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Splits at the first space only: "abc Foo Bar" maps abc to "Foo Bar", and a line
                // without a space maps to itself.
                String[] parts = line.split(" ", 2);
                signatures.put(parts[0], parts[parts.length - 1]);
            }
        } catch (IOException e) {
            // Stops before hashing anything, so mThreats stays empty.
            return "病毒库读取失败";
        }
        StringBuilder report = new StringBuilder();
        for (File file : FileUtils.listFiles("")) {
            // MAX_SIZE is 10 × 1024 × 1024 = 10485760 bytes; larger files skip md5, which reads a
            // whole file into memory.
            String name = file.length() <= MAX_SIZE ? signatures.get(FileUtils.md5(file)) : null;
            if (name != null) {
                mThreats.add(file);
                report.append('\n').append(name).append("：").append(file.getPath());
            }
        }
        return mThreats.isEmpty() ? "未发现威胁" : "发现 " + mThreats.size() + " 个威胁" + report;
    }

    @Override
    protected CharSequence act() {
        int count = mThreats.size();
        // count includes any failed deletes.
        FileUtils.delete(mThreats);
        mThreats.clear();
        return "已删除 " + count + " 个威胁";
    }
}
