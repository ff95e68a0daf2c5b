/*
 * Multi-value map that keeps a list of values for each key in a LinkedHashMap, so keys iterate in
 * insertion order. The list-valued add and set overloads go through add(K, V) one element at a
 * time, while set(Map) swaps in the whole contents directly.
 */
package com.brilario.enterprisetrain.widget;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LinkedMultiValueMap<K,V> implements MultiValueMap<K,V> {

    public Map<K, List<V>> mSource = new LinkedHashMap<>();

    @Override
    public void add(K key, V value) {
        // Null keys are dropped silently, so add(null, v) has no effect.
        if (key==null)
            return;
        if (!mSource.containsKey(key))
            mSource.put(key,new ArrayList<>(2));

        mSource.get(key).add(value);
    }

    @Override
    public void clear() {
        mSource.clear();
    }

    @Override
    public boolean containsKey(K key) {
        return mSource.containsKey(key);
    }

    @Override
    public V getValue(K key, int index) {
        List<V> list = mSource.get(key);
        // An absent key or an index past the end returns null instead of throwing.
        if (list==null || index>=list.size())
            return null;
        return list.get(index);
    }

    @Override
    public List<V> getValues(K key) {
        // Returns the stored list itself, or null for an absent key.
        return mSource.get(key);
    }

    @Override
    public boolean isEmpty() {
        return mSource.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return mSource.keySet();
    }

    @Override
    public List<V> remove(K key) {
        return mSource.remove(key);
    }

    @Override
    public void set(K key, V value) {
        // Drops the old list, so the key ends up holding just this one value.
        mSource.remove(key);
        add(key,value);
    }

    @Override
    public int size() {
        // Counts keys, not values, so keys a→[1,2,3] and b→[4] give 2.
        return mSource.size();
    }

    @Override
    public List<V> values() {
        List<V> list = new ArrayList<>();
        // Concatenates the lists in key order, so a→[1,2] and b→[3] give [1,2,3].
        for (K k:mSource.keySet()){
            list.addAll(mSource.get(k));
        }

        return list;
    }

    @Override
    public void set(K key, List<V> values) {
        mSource.remove(key);
        // An empty values list leaves the key absent, because add adds nothing.
        add(key,values);
    }

    @Override
    public void add(K key, List<V> values) {
        for (V value : values){
            add(key, value);
        }
    }

    @Override
    public void set(Map<K, List<V>> map) {
        mSource.clear();
        // Stores the caller's list objects as they are, so later changes through either side
        // affect both.
        mSource.putAll(map);
    }
}
