/*
 * Keeps values as value–priority pairs in a linked list ordered from highest priority to lowest,
 * and exposes them through the List interface as plain values. insert places each value by walking
 * the list; add uses the priority given to the constructor, 0 by default; positional add is
 * refused. get, set, size, remove and iteration all read the pair list, and set replaces a value
 * in place without touching its priority, so order is kept.
 */
package com.sankuai.waimai.router.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.function.Consumer;

/**
 * 能插入优先级的有序列表
 * 数字越高越靠前，默认优先级为0
 */
public class PriorityList<T> extends AbstractList<T> {
    private final LinkedList<PriorityEntry<T>> entries = new LinkedList<>();
    /**
     * Priority applied to every value added through add(T).
     */
    private final int priority;

    public PriorityList(int priority) {
        this.priority = priority;
    }

    public PriorityList() {
        this(0);
    }

    /**
     * 按指定优先级顺序插入列表中
     *
     * @param priority 所插入列表的优先级
     */
    public boolean insert(T value, int priority) {
        final PriorityEntry<T> newEntry = new PriorityEntry<>(value, priority);
        if (entries.isEmpty()) {
            entries.add(newEntry);
        } else {
            // Walk from the head to the first entry with a strictly lower priority. Example:
            // priorities [5, 3, 0], insert with 3: 5 and 3 are not lower, 0 is, so the new pair
            // lands between the old 3 and 0, giving [5, 3, 3, 0]; equal priorities thus keep
            // insertion order.
            ListIterator<PriorityEntry<T>> iterator = entries.listIterator();
            while (iterator.hasNext()) {
                PriorityEntry<T> entry = iterator.next();
                if (entry.priority < priority) {
                    // next() has already passed the lower entry; stepping back makes add place the
                    // new pair before it.
                    iterator.previous();
                    iterator.add(newEntry);
                    return true;
                }
            }
            // Every existing priority is at least as high as the new one, so the value goes to the
            // tail.
            entries.addLast(newEntry);
        }
        return true;
    }

    @Override
    @Deprecated
    public void add(int location, T object) {
        // Refused because a caller-chosen index could break the priority order.
        throw new UnsupportedOperationException("不支持添加到指定位置");
    }

    @Override
    public boolean add(T object) {
        return insert(object, priority);
    }

    @Override
    public boolean remove(Object object) {
        final Iterator<PriorityEntry<T>> it = entries.iterator();
        while (it.hasNext()) {
            PriorityEntry<T> entry = it.next();
            // Matches by reference, not equals(), and removes only the first matching entry;
            // returns false if none matches.
            if (entry.value == object) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public T get(int location) {
        // Index lookup on a linked list walks from an end, so this costs time proportional to the
        // distance to the index.
        return entries.get(location).value;
    }

    @Override
    public T set(int location, T object) {
        PriorityEntry<T> entry = entries.get(location);
        T ret = entry.value;
        entry.value = object;
        return ret;
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return new EntryIterator();
    }

    /**
     * Adapts the pair iterator to yield plain values; remove goes straight to the pair list, so
     * removing during iteration is supported.
     */
    private class EntryIterator implements Iterator<T> {
        private final ListIterator<PriorityEntry<T>> cursor;

        public EntryIterator() {
            this(0);
        }

        public EntryIterator(int index) {
            cursor = entries.listIterator(index);
        }

        @Override
        public boolean hasNext() {
            return cursor.hasNext();
        }

        @Override
        public T next() {
            return cursor.next().value;
        }

        @Override
        public void remove() {
            cursor.remove();
        }

        /**
         * Only on API N and later, where Iterator.forEachRemaining and Consumer exist; each pair
         * is unwrapped before its value is passed on.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void forEachRemaining(final Consumer<? super T> consumer) {
            cursor.forEachRemaining(new Consumer<PriorityEntry<T>>() {
                @Override
                public void accept(PriorityEntry<T> entry) {
                    consumer.accept(entry.value);
                }
            });
        }
    }

    private static class PriorityEntry<T> {
        T value;
        int priority;

        PriorityEntry(T value, int priority) {
            this.value = value;
            this.priority = priority;
        }
    }
}
