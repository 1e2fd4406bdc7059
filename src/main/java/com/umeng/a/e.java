package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public final class e
{
  private com.umeng.a.a.i a;
  private HashMap b = new HashMap();
  private HashMap c = new HashMap();
  /**
   * Limit used by b(), which is true only when a.b() is strictly above 10.
   */
  private int d = 10;
  
  public e()
  {
    this.a = new com.umeng.a.a.i();
  }
  
  public int a()
  {
    return this.a.b();
  }
  
  public void a(Context context)
  {
    // Does nothing when a.b() is not above zero.
    if (this.a.b() > 0)
    {
      String cacheName = com.umeng.common.b.c(context);
      JSONObject cached = m.a(context, cacheName);
      com.umeng.a.a.i merged = new com.umeng.a.a.i();
      com.umeng.a.a.i taken = new com.umeng.a.a.i();
      if (cached != null) {
        merged.b(cached);
      }
      // Copying and clearing happen under one lock, so a record added by the synchronized a(...)
      // methods lands either in merged or in the cleared a, and is never lost between the two
      // steps.
      synchronized (this)
      {
        merged.a(this.a);
        taken.a(this.a);
        this.a.c();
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
        // A failed write puts the records taken from a back, so that the next write keeps them.
        synchronized (this)
        {
          this.a.a(taken);
        }
        com.umeng.common.a.b("MobclickAgent", "cache message error", ex);
      }
    }
  }
  
  public synchronized void a(com.umeng.a.a.d record)
  {
    this.a.a(record);
  }
  
  public synchronized void a(com.umeng.a.a.h record)
  {
    this.a.a(record);
  }
  
  public synchronized void a(com.umeng.a.a.m record)
  {
    this.a.a(record);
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
        this.a.a(restored);
      }
    }
  }
  
  public boolean b()
  {
    return this.a.b() > this.d;
  }
  
  public boolean c()
  {
    return this.a.a();
  }
  
  public synchronized JSONObject d()
  {
    JSONObject json;
    try
    {
      json = new JSONObject();
      this.a.a(json);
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
    this.a.c();
  }
}
