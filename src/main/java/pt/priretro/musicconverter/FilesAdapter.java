/*
 * Shows each string of a list as one row of a RecyclerView, inflating row_file and putting the
 * string into its tv_file_path text view. The list is kept by reference, not copied, and its size
 * sets the row count.
 */
package pt.priretro.musicconverter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FileViewHolder> {

    private final List<String> files;

    FilesAdapter(List<String> files) {
        this.files = files;
    }

    @Override
    @NonNull
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater =  LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's layout parameters resolve.
        View view = layoutInflater.inflate(R.layout.row_file, parent, false);

        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount(), so it is a valid index
        // into files.
        holder.pathView.setText(files.get(position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {

        final TextView pathView;

        FileViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder and reused on every bind, avoiding a findViewById call per
            // row.
            pathView = itemView.findViewById(R.id.tv_file_path);
        }
    }
}
