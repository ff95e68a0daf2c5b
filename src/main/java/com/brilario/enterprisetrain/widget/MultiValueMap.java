/*
 * Map contract where each key holds an ordered list of values, with add and set overloads for one
 * value, a list, or a whole map.
 */
package com.brilario.enterprisetrain.widget;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MultiValueMap<K,V> {

    void add(K key, V value);

    void clear();

    boolean containsKey(K key);

    V getValue(K key, int index);

    List<V> getValues(K key);

    boolean isEmpty();

    Set<K> keySet();

    List<V> remove(K key);

    void set(K key, V value);

    int size();

    List<V> values();

    void set(K key, List<V> values);

    void add(K key, List<V> values);

    void set(Map<K, List<V>> map);
}
