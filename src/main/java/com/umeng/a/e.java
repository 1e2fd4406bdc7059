package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public final class e
{
  private com.umeng.a.a.i records;
  private HashMap b = new HashMap();
  private HashMap c = new HashMap();
  /**
   * Limit used by b(), which is true only when records.b() is strictly above 10.
   */
  private int limit = 10;
  
  public e()
  {
    this.records = new com.umeng.a.a.i();
  }
  
  public int a()
  {
    return this.records.b();
  }
  
  public void a(Context context)
  {
    // Does nothing when records.b() is not above zero.
    if (this.records.b() > 0)
    {
      String cacheName = com.umeng.common.b.c(context);
      JSONObject cached = m.a(context, cacheName);
      com.umeng.a.a.i merged = new com.umeng.a.a.i();
      com.umeng.a.a.i taken = new com.umeng.a.a.i();
      if (cached != null) {
        merged.b(cached);
      }
      // Copying and clearing happen under one lock, so a record added by the synchronized a(...)
      // methods lands either in merged or in the cleared records, and is never lost between the two
      // steps.
      synchronized (this)
      {
        merged.a(this.records);
        taken.a(this.records);
        this.records.c();
      }
      // The file write runs outside the lock, so adding records is not blocked by I/O.
      try
      {
        JSONObject json = new JSONObject();
        merged.a(json);
        m.a(context, json, cacheName);
      }
      catch (Exception ex)
      {
        // A failed write puts the records taken back, so that the next write keeps them.
        synchronized (this)
        {
          this.records.a(taken);
        }
        com.umeng.common.a.b("MobclickAgent", "cache message error", ex);
      }
    }
  }
  
  public synchronized void a(com.umeng.a.a.d record)
  {
    this.records.a(record);
  }
  
  public synchronized void a(com.umeng.a.a.h record)
  {
    this.records.a(record);
  }
  
  public synchronized void a(com.umeng.a.a.m record)
  {
    this.records.a(record);
  }
  
  public void b(Context context)
  {
    JSONObject cached = m.a(context, com.umeng.common.b.c(context));
    // A missing or empty cache leaves the in-memory state untouched.
    if ((cached != null) && (cached.length() != 0))
    {
      com.umeng.a.a.i restored = new com.umeng.a.a.i();
      restored.b(cached);
      synchronized (this)
      {
        this.records.a(restored);
      }
    }
  }
  
  public boolean b()
  {
    return this.records.b() > this.limit;
  }
  
  public boolean c()
  {
    return this.records.a();
  }
  
  public synchronized JSONObject d()
  {
    JSONObject json;
    try
    {
      json = new JSONObject();
      this.records.a(json);
    }
    catch (Exception ex)
    {
      Log.d("MobclickAgent", "", ex);
      // Returns null instead of throwing when serialisation fails.
      json = null;
    }
    return json;
  }
  
  public synchronized void e()
  {
    this.records.c();
  }
}
