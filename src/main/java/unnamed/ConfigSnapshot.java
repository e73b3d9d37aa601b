/*
 * Plain holder for three address lists (hosts, domains and paths), each null until assigned.
 */
package unnamed;

import java.util.List;

/**
 * JsonUtils3.parseResult 解析出的地址列表
 */
public class ConfigSnapshot {
    public List<String> hostList;
    public List<String> domainList;
    public List<String> pathList;
}
