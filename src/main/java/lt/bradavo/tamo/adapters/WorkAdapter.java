/*
 * Shows works as a sectioned RecyclerView list, with a date header for each new deadline, optional
 * student footers when the student changes within a date, and one clickable row per work. Each row
 * lists its attached files; a file tap dispatches a download action, and a row tap dispatches a
 * detail-screen action through the shared ActionDispatcher. The workType string decides whether
 * the row's first line shows a relative assigned-on label or the student's first name. buildItems
 * runs once per data set, and holders read the adapter's calendar, dispatcher and label text at
 * bind time.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.ClickableItemBinding2;
import lt.bradavo.tamo.databinding.DateHeaderBinding;
import lt.bradavo.tamo.databinding.FileItemBase;
import lt.bradavo.tamo.databinding.StudentHeaderBinding;
import lt.bradavo.tamo.ui.adapter.DateHeaderViewHolder;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.ui.fragments.DetailFragment;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.ListUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.other.DownloadableFile;
import lt.bradavo.tamo.models.realm.File;
import lt.bradavo.tamo.models.realm.Work;
import lt.bradavo.tamo.models.view.DetailViewModel;
import lt.bradavo.tamo.utils.dispatcher.Action;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

public class WorkAdapter extends SectionedAdapter<Work, Work> {

   /**
    * Receives both the detail-open and file-download actions from row holders.
    */
   private ActionDispatcher dispatcher;
   /**
    * Used for date headers and relative assigned-on labels.
    */
   private Calendar calendar;
   private boolean groupByStudent;
   /**
    * Only the value home switches rows to the assigned-on label.
    */
   private String workType;
   /**
    * Loaded once in the constructor and reused for every label.
    */
   private String assignedText;

   public WorkAdapter(Context context, ActionDispatcher dispatcher, Calendar calendar, String workType, boolean groupByStudent) {
      // Headers in one section return 1 when their assignment dates share a day and 0 otherwise.
      // Footers in one section return 1 when student ids match and 0 otherwise, and all other
      // pairs return -1.
      super(context, Work.COMPARATOR_OBJECT, (item1, item2) -> {

         if (item2.isHeader() || ((item2.isFooter() && item1.isHeader()) || item1.isFooter())) {

            Work homeWork = (Work) item1.getValue();
            Work homeWork2 = (Work) item2.getValue();

            // Both works must exist and pass Realm's validity check before their fields are read.
            if (homeWork != null && homeWork2 != null && homeWork.isValid() && homeWork2.isValid()) {
               if (item1.isHeader() && item2.isHeader()){

                  if(item1.getSection() == item2.getSection()) {
                     if (DateUtils.isSameDay(homeWork.getDateAssign(), homeWork2.getDateAssign())) {
                        return 1;
                     }else {
                        return 0;
                     }
                  }
               }
               if (item1.isFooter() && item2.isFooter()) {
                  if (item1.getSection() == item2.getSection()) {
                     if (homeWork.getStudentId() == homeWork2.getStudentId()) {
                        return 1;
                     }else {
                        return 0;
                     }
                  }
               }
            }
         }
         return -1;
      });

      this.dispatcher = dispatcher;
      this.calendar = calendar;
      this.workType = workType;

      this.groupByStudent = groupByStudent;

      this.assignedText = getString(R.string.task_is_given);
   }

   /**
    * Returns an empty string when there is no date or the relative format is empty. Otherwise it
    * joins the fixed text and the relative day with one space.
    */
   private String buildAssignedLabel(Calendar calendar, Date assignedOn) {
      String assignedOnText = "";
      if (assignedOn != null) {
         assignedOnText = DateUtils.formatRelativeDay(calendar, assignedOn, getContext().getResources());
      }
      String label = "";
      if (!TextUtils.isEmpty(assignedOnText)) {
         label = assignedText + " " + assignedOnText;
      }
      return label;
   }


   /**
    * Example with grouping on, deadlines T1, T1, T2 and student ids 8, 9, 9: header, footer(8),
    * item, footer(9), item, header, footer(9), item.
    */
   @Override
   protected List<SectionItem> buildItems(List<Work> homeWorkList) {
      int count = homeWorkList.size();
      // The flag is true only for a non-empty list with grouping enabled.
      SectionBuilder sectionsBuilder = SectionBuilder.create(count > 0 && groupByStudent);

      Date lastDeadline = null;
      long lastUserId = 0;

      for (int i=0; i < count; i++){
         Work work = homeWorkList.get(i);
         // A new date header starts when the deadline differs from the previous one, so input must
         // already be sorted by deadline. The comparison is exact to the millisecond: two deadlines on
         // the same day at different times produce two headers.
         if (i == 0 || (work != null && !Objects.equals(lastDeadline, work.getDateDeadline()))){
            // Objects.equals in the check above also treats two null deadlines as the same group.
            lastDeadline = work.getDateDeadline();

            // Resetting makes the first work under a new deadline always open a student footer.
            lastUserId = 0;
            sectionsBuilder.addHeader(work);
         }

         if (groupByStudent) {
            // 0 marks that no student has been seen since the last header.
            if (lastUserId == 0 || (work != null && lastUserId != work.getStudentId())) {
               lastUserId = work.getStudentId();
               sectionsBuilder.addFooter(work);
            }
         }

         sectionsBuilder.addItem(work);
      }

      return sectionsBuilder.getEntries();
   }
    
    /**
     * Every row kind holds a Work, so each branch casts the value identically.
     */
    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, SectionItem item, int position) {
        if (holder instanceof WorkHolder){
            ((WorkHolder)holder).bind((Work) item.getValue());
        }else if (holder instanceof WorkStudentHolder) {
           ((WorkStudentHolder) holder).bind((Work) item.getValue());
        }else if (holder instanceof WorkDateHeaderHolder) {
           ((WorkDateHeaderHolder) holder).bind((Work) item.getValue());
        }
    }

   /**
    * Date header holders share the adapter's calendar.
    */
   @Override
   protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
      DateHeaderBinding binding = DateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new WorkDateHeaderHolder(binding, calendar);
   }
    
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ClickableItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_work_item, parent, false);
        return new WorkHolder(binding);
    }
    
    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        StudentHeaderBinding binding = StudentHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WorkStudentHolder(binding);
    }
    
    /**
     * Row holder; rootLayout holds one child view per attached file.
     */
    private class WorkHolder extends RecyclerView.ViewHolder {
        private ClickableItemBinding2 binding;
        
        public WorkHolder(ClickableItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

       /**
        * Appends one inflated file view; callers clear the layout first.
        */
       private void addFileView(File file) {
          View fileView = createFileView(file);
          this.binding.rootLayout.addView(fileView);
       }

       /**
        * Needed because a recycled holder still holds file views from its previous work.
        */
       private void clearFiles() {
          this.binding.rootLayout.removeAllViews();
       }

       private View createFileView(File file) {
          // Inflated against rootLayout with attachToRoot false so addFileView can attach it
          // explicitly.
          FileItemBase dataBinder = FileItemBase.inflate(LayoutInflater.from(WorkAdapter.this.getContext()), binding.rootLayout, false);
          dataBinder.titleView.setText(file.getFileName());
          dataBinder.setClickHandler((View view) -> onFileClick(file, view));
          return dataBinder.getRoot();
       }

       /**
        * Clears, adds a view for each non-null file, then hides the container if nothing was
        * added. A null list just leaves it empty and hidden.
        */
       private void showFiles(List<File> files) {
          clearFiles();
          if (files != null) {
             for (File file : files) {
                if (file != null)
                   addFileView(file);
             }
          }
          updateFilesVisibility();
       }

        /**
         * Builds the detail view model from the work and dispatches open.home.work with a new
         * DetailFragment. The date string stays empty when no date is given, and each attached
         * file is turned into a DownloadableFile.
         */
        private void openDetails(Date deadline, Work work, View view) {
           String deadlineDate = "";
           if (deadline != null) {
              deadlineDate = DateUtils.formatDate(deadline, "yyyy MMMM dd HH:mm");
           }

           dispatcher.dispatch(Action.create("open.home.work", DetailFragment.newInstance(DetailViewModel.create()

               .title(work.getSubject())
               .subtitle(work.getStudentFirstName())
               .dateTime(deadlineDate)
               .body(work.getWork())
               .files(ListUtils.ListStream
                   .of(work.getFiles())
                   .map(DownloadableFile::from)
                   .toList())

               .build())));
        }


       /**
        * Any file tap requests a download of that file; the tapped view is not used.
        */
       private void onFileClick(File file, View view) {
          requestDownload(file);
       }

        /**
         * Dispatches misc.download.file carrying a DownloadableFile built from the file.
         */
        private void requestDownload(File file) {
           dispatcher.dispatch(Action.create("misc.download.file", DownloadableFile.from(file)));
        }

       private void updateFilesVisibility() {
          binding.rootLayout.setVisibility(binding.rootLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
       }
        
        /**
         * Nothing is written for an unloaded or invalid Realm object.
         */
        public void bind(Work work) {
            if(work.isLoaded() && work.isValid()) {

               binding.tertiaryText.setText(work.getSubject());
               // The text is trimmed for display, and the line is hidden when the work text is
               // empty.
               binding.secondaryText.setText(StringUtils.trimIfNotEmpty(work.getWork()));
               binding.secondaryText.setVisibility(TextUtils.isEmpty(work.getWork()) ? View.GONE : View.VISIBLE);


               String userName = "";
               // With workType home the first line shows when the work was given; for any other
               // type it shows the student's first name.
               if ("home".equals(workType)) {
                  userName = buildAssignedLabel(calendar, work.getDateAssign());
               }else {
                  userName = work.getStudentFirstName();
               }
               binding.primaryText.setText(userName);

                // Details show the deadline, or the assignment date when there is no deadline.
                Date dateToUse = work.getDateDeadline() == null? work.getDateAssign() : work.getDateDeadline();
                // The listener is replaced on each bind, so a tap always opens the work currently
                // bound.
                binding.setClickListener((View view)->openDetails(dateToUse, work, view));

                showFiles(work.getFiles());
            }
        }
    }
    
    private class WorkStudentHolder extends RecyclerView.ViewHolder {
        private StudentHeaderBinding binding;
        public WorkStudentHolder(StudentHeaderBinding h) {
            super(h.getRoot());
            binding = h;
        }
        
        public void bind(Work event) {
            // A null first name shows as the text null through String.valueOf.
            binding.title.setText(String.valueOf(event.getStudentFirstName()));
        }
    }

   public class WorkDateHeaderHolder extends DateHeaderViewHolder {

      public WorkDateHeaderHolder(DateHeaderBinding binding, Calendar calendar) {
         super(binding, calendar);
      }

      public void bind (Work work) {
         // Shows the deadline, matching the deadline grouping used in buildItems.
         bind(work.getDateDeadline());
      }
   }
}
