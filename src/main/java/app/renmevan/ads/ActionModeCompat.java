/*
 * Provides one class whose four untyped slots take a different role depending on which constructor
 * built it. Each method casts the slots to the types that one of those layouts stores. The Context
 * and ActionMode.Callback layout adapts support action-mode callbacks to the platform callback,
 * caching the wrappers it creates. The int 5 layout runs queued tasks one at a time, the
 * RoomDatabase layout runs insert and delete statements inside transactions, and the Context and
 * TaskExecutor layout holds four constraint trackers behind a shared instance.
 */
package app.renmevan.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;

import widget.WidgetUpdater;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;

import dao.InsertAdapter;
import androidx.work.impl.model.WorkProgress;
import dao.UpdateStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;

import renmevan.RenmeVan;

import androidx.core.internal.view.SupportMenuItem;

import androidx.core.util.Pools;

import androidx.sqlite.db.SupportSQLiteStatement;

import tasks.QueuedTask;

import transition.ViewTransitionListener;

import androidx.collection.ArrayMap;

import androidx.constraintlayout.solver.SolverVariable;

public final class ActionModeCompat implements ActionModeCallback, ViewTransitionListener
{
   public static ActionModeCompat instance;
   /**
    * The slots' meaning depends on the constructor. For example, the RoomDatabase layout keeps the
    * database in first, the insert adapter in second and the two delete statements in third and
    * fourth.
    */
   public final Object first;
   public Object second;
   public Object third;
   public Object fourth;

   public ActionModeCompat()
   {
      first = null;
      second = null;
      // The fixed English locale keeps the formatted text the same whatever the device's default
      // locale is.
      third = WidgetUpdater.create( String.format( Locale.ENGLISH, "%s/%s %s/%s", "RenmeVan", "2.9.0",
            "RenmeVan VAST Player", "2.9.0" ) );
      fourth = WidgetUpdater.create( "" );
   }

   /**
    * Takes the next queued task, if any, and runs it on the single worker thread.
    */
   public final void scheduleNext()
   {
      // Polls the pending deque of the int 5 layout and stores the result, possibly null, as the
      // current task. enqueue uses that value to tell when the runner is idle.
      AsyncTask task = (QueuedTask) ( (ArrayDeque) third ).poll();
      fourth = task;
      if ( task != null )
      {
         // The executor has one core thread and one maximum thread, so tasks handed to it run one
         // after another.
         task.executeOnExecutor( (ThreadPoolExecutor) second );
      }
   }

   public final void enqueue( final QueuedTask task )
   {
      task.owner = this;
      ( (ArrayDeque) third ).add( task );
      // A task starts only when none is current. Otherwise the new task waits in the deque until
      // scheduleNext runs again.
      if ( (QueuedTask) fourth == null )
      {
         scheduleNext();
      }
   }

   public final Menu getMenu( final MenuBuilder menuBuilder )
   {
      Menu menu;
      // Caches one MenuWrapperICS per MenuBuilder in the ArrayMap, so repeated callbacks for the
      // same menu receive the same wrapper object.
      if ( ( menu = (Menu) ( (ArrayMap) fourth ).getOrDefault( (Object) menuBuilder, (Object) null ) )
            == null )
      {
         menu = new MenuWrapperICS( (Context) second, menuBuilder );
         ( (ArrayMap) fourth ).put( (Object) menuBuilder, (Object) menu );
      }
      return menu;
   }

   /**
    * Builds one of several states depending on the given kind.
    */
   public ActionModeCompat( final int kind )
   {
      // kind 5 selects the task-runner layout at the end, while 7 and 8 copy other constructors'
      // layouts. Every other value builds three pools of up to 256 objects each and an array of 32
      // null SolverVariable slots.
      if ( kind != 5 )
      {
         if ( kind != 7 )
         {
            if ( kind != 8 )
            {
               first = new Pools.SimplePool( 256 );
               second = new Pools.SimplePool( 256 );
               third = new Pools.SimplePool( 256 );
               fourth = new SolverVariable[32];
               return;
            }
            RenmeVan.isInitialized();
            Log.v( "a", "RenmeVan SDK is not initiated yet. Please initiate it before using getLocationManager()" );
            // same state as the no-argument constructor
            first = null;
            second = null;
            third = WidgetUpdater.create( String.format( Locale.ENGLISH, "%s/%s %s/%s", "RenmeVan", "2.9.0",
                  "RenmeVan VAST Player", "2.9.0" ) );
            fourth = WidgetUpdater.create( "" );
            return;
         }
         Integer configValue = RenmeVan.configValue;
         Log.v( "a", "RenmeVan SDK is not initiated yet. Please initiate it before using getViewabilityManager()" );
         // same state as the constructor taking an Object
         first = "1,2,3,4,5,6,7,8,11,12,13,14";
         second = "3,5,6,7,";
         third = "skip,mute,autoplay,mautoplay";
         fourth = String.valueOf( -1 );
         return;
      }
      third = new ArrayDeque<>();
      fourth = null;
      // The work queue is a LinkedBlockingQueue with no given capacity, so the single-thread
      // executor queues tasks rather than rejecting them while its thread is busy.
      LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
      first = queue;
      second = new ThreadPoolExecutor( 1, 1, 1L, TimeUnit.SECONDS, queue );
   }

   public ActionModeCompat( final Context mContext, final ActionMode.Callback mWrappedCallback )
   {
      second = mContext;
      first = mWrappedCallback;
      third = new ArrayList<ActionModeWrapper>();
      fourth = new ArrayMap();
   }

   public ActionModeCompat( final Context context, final TaskExecutor taskExecutor )
   {
      // The trackers receive only the application context, not the context that was passed in.
      final Context applicationContext = context.getApplicationContext();
      first = new BatteryChargingTracker( applicationContext, taskExecutor );
      this.second = new BatteryNotLowTracker( applicationContext, taskExecutor );
      this.third = new NetworkStateTracker( applicationContext, taskExecutor );
      this.fourth = new StorageNotLowTracker( applicationContext, taskExecutor );
   }

   public ActionModeCompat( final Object ignored )
   {
      first = "1,2,3,4,5,6,7,8,11,12,13,14";
      second = "3,5,6,7,";
      third = "skip,mute,autoplay,mautoplay";
      this.fourth = String.valueOf ( -1 );
   }

   public ActionModeCompat( final Object owner, final View view, final ViewGroup viewGroup, final Object animationInfo )
   {
      fourth = owner;
      first = view;
      second = viewGroup;
      third = animationInfo;
   }

   public ActionModeCompat( final RoomDatabase database )
   {
      first = database;
      // delete binds its id into third's statement, deleteAll runs fourth's statement, and insert
      // goes through the adapter in second.
      second = new InsertAdapter( this, database, 4 );
      third = new UpdateStatement( this, database, 0 );
      fourth = new UpdateStatement( this, database, 1 );
   }

   /**
    * Returns the shared instance, creating it on first use.
    */
   public static synchronized ActionModeCompat get( final Context context, final TaskExecutor taskExecutor )
   {
      // Synchronized creation makes concurrent first calls share one instance. The arguments of
      // later calls are ignored once the instance exists.
      if ( instance == null )
      {
         instance = new ActionModeCompat( context, taskExecutor );
      }
      return instance;
   }

   //
   // from ActionModeCallback
   //
   @Override
   public final void onDestroyActionMode2( final SupportActionMode mode )
   {
      ( (ActionMode.Callback) first ).onDestroyActionMode( (ActionMode) findOrCreateMode( mode ) );
   }

   /**
    * Stops the view's animation and ends its transition in the parent, then always throws
    * UnsupportedOperationException. Callers therefore get an exception even after the view work is
    * done.
    */
   @Override
   public final void hideView()
   {
      ( (View) first ).clearAnimation();
      ( (ViewGroup) second ).endViewTransition( (View) first );
      throw new UnsupportedOperationException( "completeSpecialEffect belongs to androidx.fragment's package-private AnimationInfo" );
   }

   @Override
   public final boolean onCreateActionMode2( final SupportActionMode mode, final MenuBuilder menuBuilder )
   {
      // Create, prepare and click callbacks are forwarded to the wrapped platform callback, with
      // the mode and menu converted through findOrCreateMode and getMenu. This way the same
      // support objects map to the same platform wrappers each time.
      return ( (ActionMode.Callback) first ).onCreateActionMode( (ActionMode) findOrCreateMode( mode ), (Menu) this
            .getMenu( menuBuilder ) );
   }

   @Override
   public final boolean onActionItemClicked2( final SupportActionMode mode, final MenuItem menuItem )
   {
      // Unlike menus and modes, menu items are wrapped anew on every click. The cast throws
      // ClassCastException if the item is not a SupportMenuItem.
      return ( (ActionMode.Callback) first ).onActionItemClicked( (ActionMode) findOrCreateMode( mode ),
            (MenuItem) new MenuItemWrapperICS( (Context) second, (SupportMenuItem) menuItem ) );
   }

   @Override
   public final boolean onPrepareActionMode2( final SupportActionMode mode, final MenuBuilder menuBuilder )
   {
      return ( (ActionMode.Callback) first ).onPrepareActionMode( (ActionMode) findOrCreateMode( mode ), (Menu) this
            .getMenu( menuBuilder ) );
   }

   public final void delete( final String id )
   {
      // Room rejects this call on the main thread unless the database allows main-thread queries.
      Object database = first;
      ( (RoomDatabase) database ).assertNotMainThread();
      // The shared statement is released in finally, so it goes back for reuse even when the
      // update throws. The transaction commits only if setTransactionSuccessful was reached.
      SupportSQLiteStatement statement = ( (SharedSQLiteStatement) third ).acquire();
      // A null id is bound as SQL NULL at parameter 1 through bindNull instead of bindString.
      if ( id == null )
      {
         statement.bindNull( 1 );
      }
      else
      {
         statement.bindString( 1, id );
      }
      ( (RoomDatabase) database ).beginTransaction();
      try
      {
         statement.executeUpdateDelete();
         ( (RoomDatabase) database ).setTransactionSuccessful();
      }
      finally
      {
         ( (RoomDatabase) database ).endTransaction();
         ( (SharedSQLiteStatement) third ).release( statement );
      }
   }

   public final void deleteAll()
   {
      Object database = first;
      ( (RoomDatabase) database ).assertNotMainThread();
      // Uses the same thread check, transaction and release pattern as delete, but with fourth's
      // statement, which gets no bound arguments.
      SupportSQLiteStatement statement = ( (SharedSQLiteStatement) fourth ).acquire();
      ( (RoomDatabase) database ).beginTransaction();
      try
      {
         statement.executeUpdateDelete();
         ( (RoomDatabase) database ).setTransactionSuccessful();
      }
      finally
      {
         ( (RoomDatabase) database ).endTransaction();
         ( (SharedSQLiteStatement) fourth ).release( statement );
      }
   }

   public final ActionModeWrapper findOrCreateMode( final SupportActionMode mode )
   {
      // A linear scan that matches the wrapped support mode by identity and skips null entries.
      for ( int i = 0; i < ( (ArrayList) third ).size(); ++i )
      {
         final ActionModeWrapper instance = (ActionModeWrapper) ( (ArrayList) third ).get( i );
         if ( instance != null && instance.wrappedMode == mode )
         {
            return instance;
         }
      }
      // When no wrapper matches, a new one is created around the mode and appended, so later
      // callbacks for the same mode reuse it.
      final ActionModeWrapper weak = new ActionModeWrapper( (Context) second, mode );
      ( (ArrayList) third ).add( (Object) weak );
      return weak;
   }

   public final void insert( final WorkProgress entity )
   {
      // The insert runs inside a transaction that is ended in finally, so a failed insert leaves
      // nothing committed.
      final RoomDatabase database = (RoomDatabase) first;
      database.assertNotMainThread();
      database.beginTransaction();
      try
      {
         ( (EntityInsertionAdapter) second ).insert( entity );
         database.setTransactionSuccessful();
      }
      finally
      {
         database.endTransaction();
      }
   }

}
